/*
 * Displays a product's media pager, its icon flags and an optional discount badge from one
 * GalleryModel. bind stores the model, rebuilds the pager adapter, clears and refills the flag
 * row, then shows or hides the discount badge. The page-change listener keeps currentIndex and the
 * "current/total" indicator in step with the visible page. The click callbacks read currentIndex
 * to choose what to open.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.enumeration.GalleryItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.GalleryItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.GalleryModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductGalleryBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.productDetail.ImagesPagerAdapter
import hu.brarodor.android.loginetwebshop.ui.layoutMap.ProductGalleryLayoutImpl
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.glide.GlideUtil
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.ProductDetailsViewModel

class ProductGalleryView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleInt: Int = 0)
    : BaseView(context, attributeSet, defStyleInt) {

    /**
     * Set only by bind; initDiscountFlagImageView reads it, so that method must run after bind has
     * assigned it.
     */
    private lateinit var model: GalleryModel

    private val binding: ViewProductGalleryBinding =
        ViewProductGalleryBinding.inflate(LayoutInflater.from(context), this, true)

    private val layout = ProductGalleryLayoutImpl(this)

    /**
     * Zero-based position of the selected pager page; reset on each bind and updated in
     * onPageSelected.
     */
    var currentIndex = 0

    /**
     * Kept so the next bind can detach the previous listener before adding a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    private lateinit var pagerAdapterVariantImages: ImagesPagerAdapter

    /**
     * Assigns the model before the calls below, because initDiscountFlagImageView reads the stored
     * property rather than a parameter.
     */
    fun bind(model: GalleryModel) {
        this.model = model
        model.apply {
            // A null variantImage is passed to the adapter as an empty string.
            initViewPager(viewModel, isPreloadState, variantImage
                    ?: "", models)
            // Flags are cleared even when the new model has none, so a rebind with null flags
            // leaves the row empty.
            layout.flagsLinearLayout?.removeAllViews()
            flags?.apply {
                addFlags(this)
            }
            initDiscountFlagImageView()
        }
    }

    private fun initViewPager(viewModel: ProductDetailsViewModel,
                              isPreloadState: Boolean,
                              imageUrl: String,
                              models: ArrayList<GalleryItemModel>) {
        // A new adapter starts on page zero, so the index is reset to match.
        currentIndex = 0

        pagerAdapterVariantImages = ImagesPagerAdapter(
                viewModel,
                context,
                isPreloadState,
                models,
                imageUrl,
                object : ImagesPagerAdapter.ItemClickedListener {
                    override fun onImageClicked() {
                        // Only IMAGE items go to the gallery, so the pager position is shifted
                        // down by the number of VIDEO items.
                        val images =
                                ArrayList(models
                                        .filter { it.type == GalleryItemType.IMAGE }
                                        .map { it.data })

                        // The gallery holds images only, so videos are left out of the index
                        NavigationManager.openGalleryFragment(images,
                                currentIndex - models.filter { it.type == GalleryItemType.VIDEO }.count())
                    }

                    override fun onVideoClicked() {
                        // Opens the data of the model at the current pager position.
                        NavigationManager.openYoutubeActivity(context,
                                models[currentIndex].data)
                    }
                }
        )

        layout.imagesViewPager?.adapter = pagerAdapterVariantImages
        // An empty list would show "1/0", so the total is forced to 1 and the indicator reads
        // "1/1".
        updateIndicatorText(currentIndex + 1, if (models.size != 0) models.size else 1)
        addPageChangeListener(models.size)
    }

    /**
     * Each flag with an iconUrl becomes a square ImageView with end margin; a flag without an
     * iconUrl adds nothing, even if it has a color.
     */
    private fun addFlags(flags: ArrayList<Flag>) {
        layout.flagsLinearLayout?.removeAllViews()
        flags.forEach { flag ->
            val image = ImageView(context)

            if (flag.color != null) {
                // The stored color lacks the leading hash, so "FF0000" becomes "#FF0000";
                // Color.parseColor throws IllegalArgumentException on text it cannot parse.
                image.setBackgroundColor(Color.parseColor("#" + flag.color))
            }

            val imageSize = resources.getDimension(R.dimen.flag_image_size_big).toInt()
            val marginSmall = resources.getDimension(R.dimen.margin_small).toInt()

            val layoutParams = LinearLayout.LayoutParams(imageSize, imageSize).apply {
                marginEnd = marginSmall
            }

            flag.iconUrl?.apply {
                val parseUrl = Uri.parse(this)
                binding.flagsLinearLayout?.addView(image, layoutParams)
                GlideUtil.loadImage(context, parseUrl, image)
            }
        }
    }

    /**
     * size is captured when the listener is created, so the indicator total stays fixed until the
     * next bind.
     */
    private fun addPageChangeListener(size: Int) {
        // Without this removal, every rebind would stack another listener on the same pager.
        pageChangeListener?.let { layout.imagesViewPager?.removeOnPageChangeListener(it) }
        layout.imagesViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
                updateIndicatorText(position + 1, size)
            }
        }.also { pageChangeListener = it })
    }

    private fun updateIndicatorText(current: Int, max: Int?) {
        layout.pageNumberIndicatorTextView?.text = "$current/$max"
    }

    private fun initDiscountFlagImageView() {
        // A discounted model shows the badge and binds its discountModel; otherwise the badge is
        // hidden.
        if (model.isDiscounted) {
            layout.discountedFlagView.visible()
            layout.discountedFlagView?.bind(model.discountModel)
        } else
            layout.discountedFlagView.gone()
    }
}
