/*
 * Backs a ViewPager with one page per image url: the pager asks getCount for the number of pages,
 * instantiateItem inflates a page, starts a Glide load into its zoomable image view and returns
 * the page root as its key, and destroyItem removes that root when the page leaves.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productDetail

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewZoomableGalleryItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp

/**
 * Pages of the full-screen gallery: one zoomable image per url.
 */
class GalleryAdapter(private val context: Context, private val imageUrls: ArrayList<String>) : PagerAdapter() {

    /**
     * Created once from the constructor's context and reused for every page.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount() = imageUrls.size

    /**
     * Each page's key object is its root view, as returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A new binding per page; attachToParent is false because the root is added to the
        // container below.
        val binding = ViewZoomableGalleryItemBinding.inflate(layoutInflater, container, false)
        // The progress bar goes away whether the image loaded or the default image is shown.
        GlideApp.with(context)
            .load(imageUrls[position])
            .error(R.drawable.default_image)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    binding.loadingProgressBar.gone()
                    // Returning false lets Glide go on and set the error drawable into the image
                    // view.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.loadingProgressBar.gone()
                    // Returning false lets Glide put the loaded image into the target as usual.
                    return false
                }
            })
            .into(binding.productImagePhotoView)
        // The pager expects the page to be added to the container here.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the root returned by instantiateItem, so it can be cast to View.
        container.removeView(obj as View)
    }
}
