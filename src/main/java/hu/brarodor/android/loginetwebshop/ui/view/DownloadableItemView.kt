/*
 * List row for one downloadable file. bind sets the title and stripes the background by position.
 * Tapping the download icon posts a DownloadFileEvent with the file's URL to the default EventBus.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import hu.brarodor.android.loginetwebshop.event.DownloadFileEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.DownloadableItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewDownloadableItemBinding
import org.greenrobot.eventbus.EventBus

class DownloadableItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding = ViewDownloadableItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: DownloadableItemModel, position: Int) = with(binding) {

        titleTextView.text = model.title

        // background color
        if (position % 2 == 0) {
            // Even positions such as 0 and 2 take the even color, while position 3 takes the odd
            // one below.
            val backgroundColor = ContextCompat.getColor(context, R.color.colorProductDownloadableEvenItemBackground)
            rootConstraintLayout.setBackgroundColor(backgroundColor)
        } else {
            val backgroundColor = ContextCompat.getColor(context, R.color.colorProductDownloadableOddItemBackground)
            rootConstraintLayout.setBackgroundColor(backgroundColor)
        }

        // download click
        downloadImageView.setOnClickListener {
            // fileUrl is read at tap time, and when it is null the tap does nothing.
            model.fileUrl?.let {
                EventBus.getDefault().post(DownloadFileEvent(it))
            }
        }
    }
}
