/*
 * Shows the category items of one category node as a list or grid and keeps the app's title bar in
 * step with the node on screen. Parcelable data arrives in the arguments and is handed to
 * MainCategoriesViewModel. The view model's configuration then decides the RecyclerView layout and
 * spacing, and the fragment observes categoryNodesLiveData. Each non-null node replaces the
 * adapter's contents, ends the loading indicator started during setup, and rebuilds the title bar,
 * which is posted on the default EventBus. Setup order matters: the view model must be fetched and
 * given its data before the title bar or layout code reads from it.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.category

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.MainCategoriesFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentProductCategoriesBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.categories.CategoryRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.itemDecoration.GridCategoriesItemDecoration
import hu.brarodor.android.loginetwebshop.util.itemDecoration.SpacesLastItemDecoration
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.MainCategoriesViewModel
import org.greenrobot.eventbus.EventBus

class MainCategoriesFragment : BaseFragment() {

    private lateinit var viewModel: MainCategoriesViewModel
    private lateinit var binding: FragmentProductCategoriesBinding
    /**
     * The adapter is created once per fragment instance, so it outlives view recreation.
     * onDestroyView passes the old RecyclerView to removeAdapterAfterDetached.
     */
    private val adapter = CategoryRecyclerViewAdapter()

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) =
            MainCategoriesFragment().apply {
                // This key must match the one initViewModel reads, and that code expects a
                // MainCategoriesFragmentData under it.
                arguments = bundleOf(
                    "fragment_data_key" to data
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentProductCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup runs here, after onCreateView, because every init step uses the inflated binding.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.categoriesRecyclerView.removeAdapterAfterDetached()
    }

    private fun init() {
        initViewModel()
        bindTitleBar()
        initRecyclerView()
        // The live data is initialised before it is observed, with this fragment as the observer's
        // owner.
        viewModel.initLiveData()
        viewModel.categoryNodesLiveData.reObserve(this, mainCategoriesObserver)
    }

    private val mainCategoriesObserver = Observer<CategoryNode> { categoryNode ->
        categoryNode?.let {
            updateAdapter(it)
            LoadingManager.endLoading(context)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(MainCategoriesViewModel::class.java)
        // Without this argument, fragmentData keeps whatever the fragment-scoped view model
        // already holds, for example after a configuration change.
        arguments?.getParcelable<MainCategoriesFragmentData>("fragment_data_key")?.let { fragmentData ->
            viewModel.fragmentData = fragmentData
        }
        // Loading is started only when the view model asks for it. It ends in
        // mainCategoriesObserver on the first non-null node.
        if (viewModel.isLoadingNeeded()) {
            LoadingManager.startLoading(context)
        }
    }

    private fun bindTitleBar(title: String? = null) {
        // This guard skips the whole update when the fragment is not attached, because getString
        // needs an attached fragment.
        if (isAdded) {
            // There are four outcomes: root with a pseudo-search bar, root with a plain title,
            // discounted with a back arrow, or any other node with a back arrow and the given
            // title. The title argument is used only in the last case, so init's call with null
            // shows the default categories title until a node arrives.
            val titleBarModel = if (viewModel.isRoot()) {
                if (viewModel.isSearchTitleBarNeeded()) {
                    TitleBarModel.TitleBarBuilder(TitleBarType.SEARCH)
                        .isPseudoSearch(true)
                        .isLogoVisible(false)
                        .resetSearchField(true)
                        .showKeyboard(true)
                        .searchContainerClickListener { NavigationManager.navigateToSearchNormal(true) }
                        .build()
                } else {
                    TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                        .titleText(getString(R.string.title_product_categories))
                        .build()
                }
            } else if (viewModel.isDiscounted()) {
                TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                    .leftSideIconRes(R.drawable.arrow_back)
                    .titleText(getString(R.string.discounts))
                    .leftSideIconClickListener {
                        NavigationManager.onBackPressed()
                    }
                    .build()
            } else {
                TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                    .leftSideIconRes(R.drawable.arrow_back)
                    .titleText(title ?: getString(R.string.title_product_categories))
                    .leftSideIconClickListener {
                        NavigationManager.onBackPressed()
                    }
                    .build()
            }
            // The model is not applied here; it is posted on the default EventBus for a subscriber
            // to display.
            EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
        }
    }

    private fun initRecyclerView() {
        addLayoutManager()
        addItemDecoration()
        binding.categoriesRecyclerView?.adapter = adapter
    }

    private fun updateAdapter(categoryNode: CategoryNode) {
        // Each emission replaces the whole list rather than diffing it, which is why
        // notifyDataSetChanged is used.
        adapter.clear()
        adapter.addAll(viewModel.createCategoryItemModels(categoryNode))
        adapter.notifyDataSetChanged()

        // Rebinding with the node's name replaces the default title that init set before any data
        // arrived.
        bindTitleBar(categoryNode.categoryName)
    }

    private fun addLayoutManager() {
        binding.categoriesRecyclerView?.layoutManager =
            if (viewModel.configuration.isGridLayoutNeeded) {
                // The grid gets gridCount columns, for example two items per row when gridCount is
                // 2.
                GridLayoutManager(context, viewModel.configuration.gridCount, RecyclerView.VERTICAL, false)
            } else {
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
    }

    private fun addItemDecoration() {
        val defaultMargin = resources.getDimension(R.dimen.margin_medium).toInt()
        val recyclerViewBottomMargin =
            getRecyclerViewBottomMargin(viewModel.isFabVisible, defaultMargin)
        // This uses the same flag as addLayoutManager, so the grid decoration is always paired
        // with the GridLayoutManager.
        if (viewModel.configuration.isGridLayoutNeeded) {
            binding.categoriesRecyclerView?.addItemDecoration(
                GridCategoriesItemDecoration(
                    defaultMargin,
                    recyclerViewBottomMargin
                )
            )
        } else {
            binding.categoriesRecyclerView?.addItemDecoration(
                SpacesLastItemDecoration(
                    recyclerViewBottomMargin
                )
            )
        }

    }
}
