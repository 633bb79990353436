/*
 * Pages a product's gallery in a ViewPager, inflating one page per GalleryItemModel and loading
 * its picture with Glide. The adapter works in two modes. While isPreloadState is true, every page
 * shows variantImage and stores the loaded drawable in the ProductDetailsViewModel. Once it is
 * false, each page loads its own image or video thumbnail, with that stored drawable as its
 * placeholder, so the placeholder is only filled after a preload page has finished loading. Taps
 * are reported through ItemClickedListener only outside the preload state.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productDetail

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.brarodor.android.loginetwebshop.enumeration.GalleryItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.GalleryItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.ProductDetailsViewModel

class ImagesPagerAdapter(private val viewModel: ProductDetailsViewModel, private val context: Context, var isPreloadState: Boolean, var models: ArrayList<GalleryItemModel>, var variantImage: String, var itemClickedListener: ItemClickedListener) : PagerAdapter() {
    /**
     * Receives taps on pages outside the preload state; the page's GalleryItemType decides which
     * method is called.
     */
    interface ItemClickedListener {
        fun onImageClicked()

        fun onVideoClicked()
    }

    private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * An empty list still yields one page, so the pager is never blank: 0 models give 1 page, and
     * 3 models give 3 pages. instantiateItem then supplies a model for that lone page.
     */
    override fun getCount() = if (models.size != 0) models.size else 1

    /**
     * instantiateItem returns the inflated page view itself as the key, so an identity comparison
     * is enough.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = layoutInflater.inflate(R.layout.view_gallery_image_item, container, false)
        val imageView = view.findViewById<ImageView>(R.id.image)
        val videoView = view.findViewById<ImageView>(R.id.youtubeIconImageView)
        val loadingProgressBar = view.findViewById<ProgressBar>(R.id.loadingProgressBar)
        // Adds a placeholder IMAGE entry so that models[position] exists for the single page of an
        // empty gallery. This changes the list that the caller passed in.
        if (models.isEmpty()) {
            models.add(GalleryItemModel(GalleryItemType.IMAGE, ""))
        }
        var imageUrl = ""
        when (models[position].type) {
            GalleryItemType.IMAGE -> {
                imageUrl = if (models.size != 0) models[position].data else ""
            }
            GalleryItemType.VIDEO -> {
                // For videos, data is formatted into the youtube_thumbnail_image_url string
                // resource, so the page shows a thumbnail rather than playing anything.
                imageUrl = context.resources.getString(R.string.youtube_thumbnail_image_url, if (models.size != 0) models[position].data else "")
            }
        }
        if (isPreloadState) {
            GlideApp.with(context)
                    .load(variantImage)
                    .error(R.drawable.default_image)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            loadingProgressBar?.gone()
                            // Returning false from these listeners lets Glide go on to put the
                            // loaded image, or default_image on failure, into imageView.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            loadingProgressBar?.gone()
                            // Keeps the variant drawable so that later non-preload pages can show
                            // it as a placeholder while their own image loads.
                            viewModel.variantDrawable = resource
                            return false
                        }
                    })
                    .into(imageView)
            // Preload pages are not clickable, and any earlier listener on the view is cleared.
            view.setOnClickListener(null)
        }
        else {
            GlideApp.with(context)
                    .load(imageUrl)
                    .error(R.drawable.default_image)
                    .placeholder(viewModel.variantDrawable)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            loadingProgressBar?.gone()
                            // The YouTube icon overlay appears only on VIDEO pages, and only after
                            // loading ends, whether it succeeded or failed.
                            when (models[position].type) {
                                GalleryItemType.IMAGE -> videoView?.gone()
                                GalleryItemType.VIDEO -> videoView?.visible()
                            }
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            loadingProgressBar?.gone()
                            when (models[position].type) {
                                GalleryItemType.IMAGE -> videoView?.gone()
                                GalleryItemType.VIDEO -> videoView?.visible()
                            }
                            return false
                        }
                    })
                    .into(imageView)
            // Chooses the callback by page type, so a VIDEO page reports onVideoClicked and an
            // IMAGE page reports onImageClicked.
            when (models[position].type) {
                GalleryItemType.IMAGE -> view.setOnClickListener { itemClickedListener.onImageClicked() }
                GalleryItemType.VIDEO -> view.setOnClickListener { itemClickedListener.onVideoClicked() }
            }
        }
        // PagerAdapter expects the page to be attached to the container here; destroyItem later
        // removes this same view.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * POSITION_NONE makes ViewPager drop and re-instantiate every page on notifyDataSetChanged, so
     * a change to isPreloadState or models reaches pages already on screen.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE
}
