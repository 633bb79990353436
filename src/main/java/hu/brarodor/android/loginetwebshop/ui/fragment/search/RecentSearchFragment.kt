/*
 * Shows the user's recent search records as a vertical list, or an empty-screen view when there
 * are none. Once the activity is created, the fragment gets its view model, observes the view
 * model's recent-records LiveData and attaches the adapter to the list. Each emission either swaps
 * in item models that the view model builds from the records, or switches to the empty view. On
 * view destruction the adapter is detached and the observer removed, so the same observer instance
 * can be registered again for the next view.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.coreinterface.model.RecentSearchRecord
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentRecentBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.search.RecentSearchRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.viewModel.search.RecentSearchViewModel

class RecentSearchFragment : BaseFragment() {

    /**
     * Created once per fragment instance rather than per view, so it outlives view recreation and
     * is attached to each new RecyclerView in initRecyclerView.
     */
    private val adapter = RecentSearchRecyclerViewAdapter()

    private lateinit var viewModel: RecentSearchViewModel

    private lateinit var binding: FragmentRecentBinding

    /**
     * companion object for creating the fragment
     * */
    companion object {
        @JvmStatic
        fun newInstance() = RecentSearchFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentRecentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.removeAdapterAfterDetached()
        // The observer was registered with the fragment itself as lifecycle owner, not the view,
        // so it stays active after the view is destroyed unless removed here; without this it
        // would keep driving the old binding.
        viewModel.recentRecentSearchRecordsLiveData.removeObserver(recentSearchRecordsObserver)
    }

    /**
     * do all create operations
     * */
    private fun init() {
        // Scoped to this fragment, so repeated calls while the fragment's view-model store lives
        // return the same instance and its LiveData keeps its last value.
        viewModel = ViewModelProviders.of(this).get(RecentSearchViewModel::class.java)

        // LiveData delivers to a lifecycle owner only once it is started, which comes after
        // onActivityCreated, so the adapter set up below is already attached when the first value
        // arrives.
        viewModel.recentRecentSearchRecordsLiveData.reObserve(this, recentSearchRecordsObserver)

        initRecyclerView()

        binding.emptyScreenView?.bind(this)
    }

    /**
     * initialize recycler view
     * */
    private fun initRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RecentSearchFragment.adapter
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
     * add all recent search records to adapter
     * */
    private fun updateAdapter(recentSearchRecords: List<RecentSearchRecord>) {
        // The whole list is replaced on every emission: for example, a list of three records
        // yields whatever models createRecentSearchItemModels returns for them, and those replace
        // all previous items before a full redraw.
        adapter.clear()
        adapter.addAll(viewModel.createRecentSearchItemModels(recentSearchRecords))
        adapter.notifyDataSetChanged()
    }

    /**
     * observer for recent search records data
     * */
    private var recentSearchRecordsObserver: Observer<List<RecentSearchRecord>> =
        Observer { recentSearchRecords ->
            when {
                // A null emission and an empty list are treated the same; for example, emptyList()
                // hides the list and shows the empty view.
                recentSearchRecords != null && recentSearchRecords.isNotEmpty() -> {
                    showNotEmptyScreen()
                    updateAdapter(recentSearchRecords)
                }
                else -> showEmptyScreen()
            }
        }
}
