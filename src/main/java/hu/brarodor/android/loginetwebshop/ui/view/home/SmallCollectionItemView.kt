/*
 * Shows one item of a small collection: an image loaded with Glide, a progress indicator that is
 * hidden once loading ends, and a click that hands the item to InteractiveComponentManager.
 * Callers create the view and then call bind for each item it shows.
 */
package hu.brarodor.android.loginetwebshop.ui.view.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemSmallCollectionViewBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.manager.InteractiveComponentManager

class SmallCollectionItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
        defaultStyle: Int = 0) : BaseView(context, attributeSet, defaultStyle) {

    /**
     * Inflated into this view at construction, so the child views exist before bind runs.
     */
    private val binding = ListItemSmallCollectionViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(interactiveComponent: InteractiveComponent) {
        // If loading fails, Glide shows R.drawable.default_image instead of the item's image.
        GlideApp.with(this).load(interactiveComponent.imageUrl).error(R.drawable.default_image).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                binding.progressBarOther.gone()
                // Returning false lets Glide go on and show the error drawable in the target, so
                // the listener only has to hide the progress bar.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                binding.progressBarOther.gone()
                // Returning false lets Glide set the loaded drawable into imageViewOther itself.
                return false
            }
        }).into(binding.imageViewOther)

        // Replaces any earlier listener, so a rebound view forwards only its latest item.
        setOnClickListener { InteractiveComponentManager.handleInteractiveComponent(interactiveComponent) }
    }

}
