/*
 * Hosts the search screen: a tabbed view pager whose pages come from SearchPagerAdapter, plus the
 * shared title bar, configured by posting events on the default EventBus. init reads the
 * SearchFragmentData argument into the view model before building the title bar, because the bar's
 * keyboard and barcode options are taken from the view model. While the screen shows, the title
 * bar elevation is set to 0, and onDestroyView puts back elevation_large. A clicked search record
 * arrives as a SearchRecordClickedEvent and leads to the product list for its expression, with the
 * search logged for analytics.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.search

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.SearchRecordClickedEvent
import hu.brarodor.android.loginetwebshop.event.StartBarCodeScanner
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateTitleBarElevationEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.SearchFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentSearchBinding
import hu.brarodor.android.loginetwebshop.ui.adapter.search.SearchPagerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.search.SearchViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchFragment : BaseFragment() {

    private lateinit var binding: FragmentSearchBinding

    private lateinit var viewModel: SearchViewModel

    /*
    * called to create this fragment
    * */
    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) =
            SearchFragment().apply {
                // This key must match the one init reads; any Parcelable is stored, but init only
                // reads it as SearchFragmentData.
                arguments = bundleOf(
                    "fragment_data_key" to data
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not retained across configuration changes, so the fragment is recreated and rebuilds its
        // view model and title bar from its arguments.
        retainInstance = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    /**
     * restore the title bar elevation
     * */
    override fun onDestroyView() {
        // Posted before super so the title bar gets back the elevation that bindTitleBar set to 0
        // when this screen opened.
        EventBus.getDefault()
            .post(UpdateTitleBarElevationEvent(resources.getDimension(R.dimen.elevation_large)))
        super.onDestroyView()
    }

    /**
     * on every search record touch happens, we handle it with this method
     * */
    @Subscribe
    fun onSearchRecordClickedEvent(event: SearchRecordClickedEvent) {
        // Only the search expression is carried into the product list data; the same expression is
        // then sent to analytics after navigation is requested.
        val data = ProductListFragmentData(
            clientData = ProductListClientData(
                searchExpression = event.searchExpression
            )
        )
        NavigationManager.navigateToProductList(data)
        AnalyticsManager.logSearch(event.searchExpression)
    }

    /**
     * called first after view created, init the fragment
     * */
    private fun init() {
        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        // When the arguments or this key are missing, the view model's fragmentData is left as it
        // was; the assignment must come before bindTitleBar, which queries the view model.
        arguments?.getParcelable<SearchFragmentData>("fragment_data_key")
            ?.let { data ->
                viewModel.fragmentData = data
            }

        bindTitleBar()

        setUpViewPager()
    }

    /**
     * set up the view pager
     * with the search pager adapter
     * */
    private fun setUpViewPager() {
        // childFragmentManager makes the pager's page fragments children of this fragment, so they
        // follow its lifecycle.
        binding.searchViewPager.adapter = SearchPagerAdapter(context, childFragmentManager)
        // Passing true makes the tab layout rebuild its tabs whenever the pager adapter's data
        // changes.
        binding.searchTabLayout.setupWithViewPager(binding.searchViewPager, true)
    }

    /**
     * bind the title bar with this fragment
     * */
    private fun bindTitleBar() {
        // The title bar is a real search field rather than a pseudo one, shows no logo, and has
        // its search field reset each time this screen binds it.
        val builder = TitleBarModel.TitleBarBuilder(TitleBarType.SEARCH)
            .isPseudoSearch(false)
            .isLogoVisible(false)
            .showKeyboard(viewModel.needToShowKeyboard())
            .resetSearchField(true)

        // The barcode icon is added only when the view model asks for it; its click just posts
        // StartBarCodeScanner for another subscriber to handle.
        if (viewModel.isBarCodeScanNeeded()) {
            builder.searchFirstRightSideIconRes(R.drawable.barcode_scan_icon)
                .searchFirstRightSideIconClickListener {
                    EventBus.getDefault().post(StartBarCodeScanner())
                }
        }

        // Elevation is flattened first, then the built title bar model is posted for binding.
        EventBus.getDefault().post(UpdateTitleBarElevationEvent(0f))
        EventBus.getDefault().post(BindTitleBarEvent(builder.build()))
    }

}
