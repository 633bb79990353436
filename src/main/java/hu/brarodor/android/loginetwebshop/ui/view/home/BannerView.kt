/*
 * Shows a swiping banner carousel for one collection. bind asks CollectionViewModel for the
 * collection's components and observes its LiveData, and each emitted list rebuilds the pager.
 * With two or more banners, a page indicator follows the current page and a Handler loop moves one
 * page forward every period. A drag pauses that loop and lifting the finger restarts it.
 * viewPagerPosition is the counter shared by the loop and the page-change listener. Detaching
 * stops the loop, resets the counters and removes the observer, so bind has to run again before
 * paging resumes.
 */
package hu.brarodor.android.loginetwebshop.ui.view.home

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent
import hu.brarodor.android.loginetwebshop.model.itemModel.home.BannerItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewBannerBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.home.BannersPagerAdapter
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.ViewPagerScroller
import hu.brarodor.android.loginetwebshop.util.viewPager.InfinitePagerAdapter
import hu.brarodor.android.loginetwebshop.viewModel.home.CollectionViewModel

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val binding: ViewBannerBinding = ViewBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Milliseconds between automatic page changes.
     */
    private var period = 2500L
    private var pagerAdapter: BannersPagerAdapter? = null
    /**
     * Null until the first onPageSelected after a reset. Later page steps are measured from it.
     */
    private var previousPosition: Int? = null
    /**
     * Created in bind and set to null in stopAutoPaging. Every loop call is null-safe, so nothing
     * is scheduled while it is null.
     */
    private var bannerHandler: android.os.Handler? = null
    /**
     * The page the loop counts from. The next automatic page is this value plus one.
     */
    private var viewPagerPosition = 0
    private var maxPosition = 0
    private var count = 0
    private lateinit var viewModel: CollectionViewModel
    private lateinit var collectionId: CollectionId

    init {
        // Same 16:9 height rule as BannerItemView, set once at construction.
        binding.rootConstraintLayout.layoutParams?.apply {
            height = context.resources.displayMetrics.widthPixels.times(9).div(16)
        }
    }

    fun bind(model: BannerItemModel) {
        model.apply {
            this@BannerView.viewModel = this.viewModel
            this@BannerView.collectionId = this.collectionId

            // The no-argument Handler uses the calling thread's Looper, so bind must run on a
            // thread that has one.
            bannerHandler = Handler()

            this.viewModel.getInteractiveComponents(collectionId)

            // Removing before observing stops repeated binds from adding the same observer twice.
            // The view itself serves as the lifecycle owner.
            this.viewModel.interactiveComponentHashMap?.get(collectionId)?.removeObserver(interactiveComponentsObserver)
            this.viewModel.interactiveComponentHashMap?.get(collectionId)?.observe(this@BannerView, interactiveComponentsObserver)
        }
    }

    private val interactiveComponentsObserver = Observer<ArrayList<InteractiveComponent>> { interactiveComponents ->
        if (interactiveComponents?.isEmpty() != false) binding.rootConstraintLayout?.gone() else {
            binding.rootConstraintLayout?.visible()
            maxPosition = interactiveComponents.size - 1
            count = interactiveComponents.size

            initPagerAdapter(interactiveComponents)

            // A single banner stays still, with no loop.
            if (interactiveComponents.size > 1)
                startAutoPaging()
        }
    }

    private fun initPagerAdapter(interactiveComponents: ArrayList<InteractiveComponent>) {
        pagerAdapter = BannersPagerAdapter(context, interactiveComponents)
        pagerAdapter?.let {
            binding.bannersViewPager?.adapter = InfinitePagerAdapter(it)
        }

        if (interactiveComponents.size == 1) {
            binding.bannersViewPager?.setPagingEnabled(false)
            binding.pageIndicatorView?.gone()
        } else {
            binding.bannersViewPager.setPagingEnabled(true)
            binding.pageIndicatorView.visible()
            binding.pageIndicatorView?.setCount(interactiveComponents.size)
            binding.pageIndicatorView?.setSelection(0)
            // Clearing first leaves exactly one listener after each new list.
            binding.bannersViewPager?.clearOnPageChangeListeners()
            binding.bannersViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    if (previousPosition == null)
                        previousPosition = position
                    else {
                        // Adds the step since the last selection, so swipes and automatic paging
                        // both keep viewPagerPosition in line with the pager. A move from page 1
                        // to page 2 adds 1.
                        val iterator = position - previousPosition!!
                        viewPagerPosition += iterator
                        previousPosition = position
                    }

                    // Folds the page into the range 0..count-1. Page 7 with 3 banners selects dot
                    // 1.
                    binding.pageIndicatorView?.setSelection(position % count)
                }
            })

            binding.bannersViewPager?.setOnTouchListener { _, event ->
                event?.action?.let {
                    when (it) {
                        MotionEvent.ACTION_MOVE -> {
                            pauseAutoPaging()
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            startAutoPaging()
                        }
                    }
                }

                // Returning false leaves the touch to the pager, so swiping still works.
                false
            }

            changePagerScroller()
        }

        firstPagingToInitPagePosition()
    }

    /**
     * Moves from 0 to page 1 with a smooth scroll, even for a single banner. The first
     * onPageSelected(1) that follows only records previousPosition, since viewPagerPosition
     * already matches.
     */
    private fun firstPagingToInitPagePosition() {
        viewPagerPosition++
        binding.bannersViewPager?.setCurrentItem(viewPagerPosition, true)
    }

    // Replaces the ViewPager's private scroller through reflection
    private fun changePagerScroller() {
        // Any failure, such as the field not being found, is logged and the pager keeps its own
        // scroller.
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val context = binding.bannersViewPager.context
            val scroller = ViewPagerScroller(context)
            mScroller[binding.bannersViewPager] = scroller
        } catch (exception: Exception) {
            Log.e(javaClass.name, "Error of change scroller", exception)
        }
    }

    private val bannerRunnable: Runnable = object : Runnable {
        override fun run() {
            // Reposting first keeps the loop running every period. The target page is read from
            // viewPagerPosition, which onPageSelected then advances.
            bannerHandler?.postDelayed(this, period)
            binding.bannersViewPager?.setCurrentItem(viewPagerPosition + 1, true)
        }
    }

    private fun startAutoPaging() {
        // Dropping pending runs first keeps a single loop even when this is called repeatedly.
        bannerHandler?.removeCallbacks(bannerRunnable)
        bannerHandler?.postDelayed(bannerRunnable, period)
    }

    private fun pauseAutoPaging() {
        bannerHandler?.removeCallbacks(bannerRunnable)
    }

    private fun stopAutoPaging() {
        bannerHandler?.removeCallbacks(bannerRunnable)
        // With the handler null, later startAutoPaging calls from touches schedule nothing until
        // bind creates a new handler.
        bannerHandler = null
        previousPosition = null
        viewPagerPosition = 0
        maxPosition = 0
        count = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopAutoPaging()

        // Keeps the LiveData from calling back into a detached view.
        viewModel.interactiveComponentHashMap?.get(collectionId)?.removeObserver(interactiveComponentsObserver)
    }
}
