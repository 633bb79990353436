/*
 * Shows one category's subcategories as a vertical list, with an optional header image, discount
 * flag and product carousel. The fragment copies its SubCategoriesFragmentData argument into a
 * SubCategoriesViewModel, then observes that view model's category node. Each non-null node with
 * children refills the list, loads the header, binds the title bar and carousel, and ends the
 * loading indicator. EventBus handlers pass animation start and end to the adapter and store the
 * opened subcategory id and height in the view model.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.category

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.subCategories.SubCategoriesAnimEndedEvent
import hu.brarodor.android.loginetwebshop.event.subCategories.SubCategoriesAnimStartedEvent
import hu.brarodor.android.loginetwebshop.event.subCategories.SubCategoriesCloseEvent
import hu.brarodor.android.loginetwebshop.event.subCategories.SubCategoriesOpenEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.SubCategoriesFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentSubCategoriesBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.fadeOut
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.categories.SubCategoriesRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.itemDecoration.SpacesLastItemDecoration
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.SubCategoriesViewModel

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SubCategoriesFragment : BaseFragment() {

    private lateinit var binding: FragmentSubCategoriesBinding
    private lateinit var viewModel: SubCategoriesViewModel

    /**
     * Created with the fragment rather than with the view, so the same adapter is attached again
     * in initRecyclerView whenever a new view is built.
     */
    private var adapter = SubCategoriesRecyclerViewAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): CoordinatorLayout {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSubCategoriesBinding.inflate(
            inflater, container, false
        )
        // The narrowed return type requires the root of the layout to be a CoordinatorLayout.
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    /**
     * The header image is faded out and the adapter is removed from the list when the view goes
     * away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.categoryHeaderImageView?.fadeOut()
        binding.subCategoriesRecyclerView?.removeAdapterAfterDetached()
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) =
            SubCategoriesFragment().apply {
                // The key must match the one read back in initViewModel, or the view model never
                // receives its data.
                arguments = bundleOf(
                    "fragment_data_key" to data
                )
            }
    }

    /**
     * Order matters: initViewModel must run first, because the carousel and list setup both read
     * viewModel, and the live data is set up before it is observed.
     */
    private fun init() {
        initViewModel()
        initProductCarousel()
        initRecyclerView()

        viewModel.initLiveData()
        // The fragment is the lifecycle owner, so node updates reach the observer only while the
        // fragment is active.
        viewModel.subCategoryNodeLiveData.reObserve(this, subCategoryNodeObserver)
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(
            this
        ).get(SubCategoriesViewModel::class.java)

        // If the argument is missing or of another type, fragmentData keeps whatever the view
        // model already held, for example from an earlier view of the same fragment, since
        // ViewModelProviders.of(this) returns the existing instance for that scope.
        arguments?.getParcelable<SubCategoriesFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }

        // Loading started here is ended only in subCategoryNodeObserver, and only when a node with
        // children arrives.
        if (viewModel.isLoadingNeeded()) {
            LoadingManager.startLoading(context)
        }
    }

    private fun initRecyclerView() {
        binding.subCategoriesRecyclerView?.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(
                SpacesLastItemDecoration(
                    getRecyclerViewBottomMargin(
                        viewModel.isFabVisible,
                        0
                    )
                )
            )
            // The qualified name is needed because, inside apply, a bare adapter would be the
            // RecyclerView's own property and would assign it to itself.
            adapter = this@SubCategoriesFragment.adapter
        }
    }

    private fun initDiscountedFlag() {
        if (viewModel.isDiscountedFlagNeeded) {
            binding.discountFlagImageView.visible()
        } else {
            binding.discountFlagImageView.gone()
        }
    }

    /**
     * A null category name is shown as an empty title, and the back arrow delegates to
     * NavigationManager.
     */
    private fun bindTitleBar(title: String?) {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .leftSideIconRes(R.drawable.arrow_back)
            .titleText(title ?: "")
            .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() }).build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initProductCarousel() {
        if (viewModel.isCarouselNeeded()) {
            binding.headerProductsContainer?.visible()
        } else {
            binding.headerProductsContainer?.gone()
        }
    }

    /**
     * If createCarouselModel returns null, the carousel keeps whatever it was bound to before.
     */
    private fun updateProductCarouselIfNeeded(categoryId: String?) {
        if (viewModel.isCarouselNeeded()) {
            val carouselModel = viewModel.createCarouselModel(this, categoryId)
            carouselModel?.let {
                binding.carouselView?.bind(it)
            }
        }
    }

    private fun setCategoryImage(categoryImageUrl: String?) {
        if (viewModel.isHeaderImageNeeded()) {
            binding.headerImageContainer.visible()
            binding.headerImageContainer?.layoutParams?.apply {
                // 16:9 header sized to the screen width
                height = (context?.resources?.displayMetrics?.widthPixels ?: 0)  * 9 / 16
            }
            GlideApp.with(this)
                .load(categoryImageUrl)
                .error(R.drawable.default_image)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        binding.loadingProgressBar?.gone()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.loadingProgressBar?.gone()
                        return false
                    }
                })
                .into(binding.categoryHeaderImageView)
        } else {
            binding.headerImageContainer.gone()
        }
    }

    private fun updateAdapter(categoryNode: CategoryNode) {
        // The whole list is replaced on each node update rather than diffed, hence the full
        // notifyDataSetChanged.
        adapter.clear()
        adapter.addAll(viewModel.createSubCategoriesItemModels(categoryNode))
        adapter.notifyDataSetChanged()
    }

    /**
     * A null node, or one whose children are null, is ignored, and the loading indicator started
     * in initViewModel stays on.
     */
    private val subCategoryNodeObserver = Observer<CategoryNode> { categoryNode ->
        categoryNode?.let {
            if (it.children != null) {
                initDiscountedFlag()
                updateAdapter(categoryNode = categoryNode)
                setCategoryImage(it.imageUrl)
                bindTitleBar(it.categoryName)
                updateProductCarouselIfNeeded(it.categoryId)
                LoadingManager.endLoading(context)
            }
        }
    }

    @Subscribe
    fun onSubCategoriesAnimStartedEvent(event: SubCategoriesAnimStartedEvent) {
        adapter.animStarted()
    }

    @Subscribe
    fun onSubCategoriesAnimEndededEvent(event: SubCategoriesAnimEndedEvent) {
        adapter.animEnded()
    }

    @Subscribe
    fun onSubCategoriesOpenEvent(event: SubCategoriesOpenEvent) {
        // Opening a subcategory records both its id and its expanded height in the view model.
        viewModel.setOpenedCategoryId(event.categoryId)
        viewModel.setOpenedHeight(event.openedHeight)
    }

    @Subscribe
    fun onSubCategoriesCloseEvent(event: SubCategoriesCloseEvent) {
        // Closing resets the record to an empty id and zero height.
        viewModel.setOpenedCategoryId("")
        viewModel.setOpenedHeight(0)
    }
}
