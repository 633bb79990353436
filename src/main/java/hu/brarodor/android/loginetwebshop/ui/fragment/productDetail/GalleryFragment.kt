/*
 * Shows a full-screen, swipeable gallery of image URLs passed in through the fragment arguments.
 * newInstance stores a Parcelable under "fragment_data_key", and init reads it back as
 * GalleryFragmentData once the activity is created. init then puts a blurred screenshot behind the
 * layout, wires the close button, and sets up the ViewPager with a GalleryAdapter that opens at
 * the requested page. A page indicator is bound to the starting page and image count and then
 * follows each page selection. The pager setup is skipped when the image list or current page is
 * missing, or when there is no context.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.productDetail

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import hu.brarodor.android.loginetwebshop.model.fragmentData.GalleryFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentGalleryBinding
import hu.brarodor.android.loginetwebshop.ui.adapter.productDetail.GalleryAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.manager.BlurManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class GalleryFragment : BaseFragment() {

    /** Members  */
    private var galleryFragmentData: GalleryFragmentData? = null
    private lateinit var binding: FragmentGalleryBinding
    /**
     * Upper bound on how many offscreen pages the ViewPager keeps, so large galleries don't hold
     * every image page at once.
     */
    private var viewPagerCacheSize: Int = 4

    /** Override functions  */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentGalleryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // init needs the binding that onCreateView has already inflated, so it must run after
        // onCreateView.
        init()
    }


    /** Private functions  */

    private fun init() {
        arguments?.let {
            // The key must match the one written by newInstance, or galleryFragmentData stays null
            // and no pages are shown.
            galleryFragmentData = it.getParcelable("fragment_data_key")
        }

        // If no blurred bitmap can be made, the layout keeps its own background.
        BlurManager.createFullScreenBlurredBitmap(context)?.let {
            setBlurBackground(it)
        }

        binding.closeIconContainer.setOnClickListener {
            // Closing goes through the NavigationManager's classic back stack clear rather than a
            // single back press.
            NavigationManager.clearClassicBackStack()
        }

        val currentPage = galleryFragmentData?.currentPage
        val imageUrls = galleryFragmentData?.imageUrls

        if (imageUrls != null && currentPage != null) {
            context?.let { context ->
                binding.galleryViewPager?.adapter = GalleryAdapter(context, imageUrls)
                binding.galleryViewPager?.currentItem = currentPage
                // The page limit is the smaller of the image count and the cap: 3 URLs give 3, and
                // 10 URLs give 4.
                binding.galleryViewPager?.offscreenPageLimit = if (imageUrls.size <= viewPagerCacheSize) imageUrls.size else viewPagerCacheSize

                // The indicator is bound before the listener is added, so it shows the starting
                // page before any swipe happens.
                binding.galleryItemIndicatorView.bind(currentPage, imageUrls.size)
                binding.galleryViewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        binding.galleryItemIndicatorView?.update(position)
                    }
                })
            }
        }
    }

    private fun setBlurBackground(blurBackground: Bitmap?) {
        // A null bitmap leaves the current background unchanged.
        blurBackground ?: return

        val drawable = BitmapDrawable(resources, blurBackground)
        binding.rootConstraintLayout?.background = drawable
    }

    companion object {

        /** Public functions  */

        @JvmStatic
        fun newInstance(data: Parcelable): GalleryFragment {
            val fragment = GalleryFragment()
            // This is the only place the argument key is written; init reads it back with the same
            // string.
            fragment.arguments = bundleOf(
                "fragment_data_key" to data
            )
            return fragment
        }
    }
}
