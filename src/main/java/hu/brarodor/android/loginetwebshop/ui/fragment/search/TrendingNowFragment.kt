/*
 * Shows trending search records as a vertical list, or an empty-screen view when there are none or
 * loading failed. The view model exposes a LiveData of ResponseWrapper values carrying either a
 * list or an error string. init may start a transparent loading overlay, and the observer ends
 * loading on every emission before choosing between the list, the empty view and an error dialog.
 * On view destruction the adapter is detached and the observer removed, so the same observer can
 * be registered again for a new view.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.model.SearchRecord
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentTrendingNowBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.search.TrendingRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.viewModel.search.TrendingNowViewModel

class TrendingNowFragment : BaseFragment() {

    /**
     * Kept per fragment instance, so it survives view recreation and is reattached in
     * initRecyclerView.
     */
    private val adapter = TrendingRecyclerViewAdapter()

    private lateinit var viewModel: TrendingNowViewModel

    private lateinit var binding: FragmentTrendingNowBinding

    /**
     * companion object for creating the fragment
     * */
    companion object {
        @JvmStatic
        fun newInstance() = TrendingNowFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentTrendingNowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.removeAdapterAfterDetached()
        // The observer is bound to the fragment's lifecycle, not the view's, so it must be removed
        // here or it would keep acting on the destroyed view.
        viewModel.trendingSearchRecordsLiveData.removeObserver(searchRecordsObserver)
    }

    /**
     * do all create operations
     * */
    private fun init() {
        viewModel = ViewModelProviders.of(this).get(TrendingNowViewModel::class.java)

        // The first value is delivered only once the fragment is started, after the list and empty
        // view below are set up.
        viewModel.trendingSearchRecordsLiveData.reObserve(this, searchRecordsObserver)

        // Loading is shown only when the view model says it is needed; the observer ends it on any
        // emission, whether data or error.
        if (viewModel.isLoadingNeeded()) LoadingManager.startTransparentLoading(context)

        initRecyclerView()

        binding.emptyScreenView.bind(this)
    }

    /**
     * initialize recycler view
     * */
    private fun initRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TrendingNowFragment.adapter
        }
    }

    /**
     * set empty screen shown
     * */
    private fun showEmptyScreen() {
        binding.recyclerView.gone()
        binding.emptyScreenView.visible()
    }

    /**
     * set not empty screen shown
     * */
    private fun showNotEmptyScreen() {
        binding.recyclerView.visible()
        binding.emptyScreenView.gone()
    }

    /**
     * add all trending search records to adapter
     * */
    private fun updateAdapter(recentSearchRecords: List<SearchRecord>) {
        adapter.clear()
        // Every emission replaces all items with the models the view model builds from the
        // records, followed by a full redraw.
        adapter.addAll(viewModel.createTrendingItemModels(recentSearchRecords))
        adapter.notifyDataSetChanged()
    }

    /**
     * observer for search records data
     * */
    private var searchRecordsObserver:
            Observer<ResponseWrapper<List<SearchRecord>, String>> =
        Observer { wrapper ->
            LoadingManager.endLoading(context)
            // Data is checked before error, so a wrapper holding both an empty list and an error
            // shows the empty view but no dialog.
            when {
                wrapper.data != null -> {
                    wrapper.data?.let { searchRecords ->
                        when {
                            searchRecords.isNotEmpty() -> {
                                showNotEmptyScreen()
                                updateAdapter(searchRecords)
                            }
                            else -> showEmptyScreen()
                        }
                    }
                }
                wrapper.error != null -> {
                    showEmptyScreen()
                    // The error is cleared after its dialog is shown, so if LiveData delivers the
                    // same wrapper again to a re-registered observer, it falls to the last branch
                    // and only the empty view is shown, without a second dialog.
                    wrapper.error?.showAsDialog(context)
                    wrapper.error = null
                }
                else -> showEmptyScreen()
            }
        }
}
