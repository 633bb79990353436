/*
 * Presents a message with a single OK action, where bind supplies the text and the two callbacks.
 */
package hu.brarodor.android.loginetwebshop.ui.view.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogInfoBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

class InfoDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {
    //Databinding
    private val binding =
        DialogInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(message: String?, positiveAction: () -> Unit = {}, dismiss: () -> Unit) {
        binding.mainTitleTextView.apply {
            // Lets a message longer than the view scroll inside the title TextView. A null message
            // leaves the layout's existing text in place.
            movementMethod = ScrollingMovementMethod()
            message?.let { text = it }
        }
        // positiveAction runs before dismiss is called and defaults to doing nothing.
        binding.okTextView.setOnClickListener {
            positiveAction()
            dismiss()
        }
    }
}
