/*
 * Shows one banner image at a 16:9 height derived from the screen width, with a progress bar until
 * the image load ends. Tapping the banner hands its InteractiveComponent to
 * InteractiveComponentManager. Glide loads the image URL straight into the image view and uses the
 * default drawable when the load fails.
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
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewBannerItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.manager.InteractiveComponentManager

class BannerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val binding: ViewBannerItemBinding = ViewBannerItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(interactiveComponent: InteractiveComponent) {
        // Uses integer math on the screen width, so 1080 px gives 1080*9/16 = 607 px. If any link
        // in the chain is null, the height below falls back to 0.
        val bannerHeight = context?.resources?.displayMetrics?.widthPixels?.times(9)?.div(16)

        // Skipped when the root has no layout params.
        binding.rootRelativeLayout.layoutParams?.apply {
            height = bannerHeight ?: 0
        }

        binding.loadingProgressBar.visible()

        // Both callbacks only hide the progress bar and return false. Glide therefore still puts
        // the loaded image, or the error drawable, into bannerImageView itself.
        GlideApp.with(this)
                .load(interactiveComponent.imageUrl)
                .error(R.drawable.default_image)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        binding.loadingProgressBar?.gone()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.loadingProgressBar.gone()
                        return false
                    }
                })
                .into(binding.bannerImageView)

        // Replaces any earlier listener, so a rebound view acts on its latest component.
        setOnClickListener {
            InteractiveComponentManager.handleInteractiveComponent(interactiveComponent)
        }
    }
}
