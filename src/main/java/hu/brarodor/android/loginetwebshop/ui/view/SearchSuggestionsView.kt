/*
 * Shows search suggestions as the user types: a RefreshSuggestionsEvent stores the text and, after
 * a short debounce on a Handler, one runnable asks the bound SearchSuggestionsViewModel for text
 * suggestions and product suggestions. Each callback drops its results if the text has changed
 * since, replaces only its own kind of item in the shared adapter, and then posts
 * ShowSuggestionsEvent or HideSuggestionsEvent on the default EventBus. bind must be called before
 * the first refresh fires, and userSearchTriggered stops late callbacks from adding items.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.event.suggestion.HideSuggestionsEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.RefreshSuggestionsEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.ShowSuggestionsEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.SuggestedProductSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.SearchSuggestionProductItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.SuggestionTextItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewSearchSuggestionsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.search.SearchSuggestionsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.search.SearchSuggestionsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchSuggestionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private lateinit var binding: ViewSearchSuggestionsBinding
    private lateinit var suggestionsViewModel: SearchSuggestionsViewModel
    /**
     * Set by userSearchTriggered and reset on every refresh; while true, arriving callbacks clear
     * their items but add none.
     */
    private var userSearchTriggered: Boolean = false
    /**
     * Latest text from a refresh; callbacks compare against it to discard results for an older
     * query.
     */
    private lateinit var searchText: String

    private val adapter = SearchSuggestionsRecyclerViewAdapter()

    /**
     * Debounce in milliseconds: each new non-empty refresh cancels the pending runnable and
     * restarts the wait, so typing faster than 200 ms triggers only one lookup.
     */
    private val delay: Long = 200

    private val suggestionHandler = Handler()
    private val suggestionRunnable = Runnable {
        updateSuggestedSearches(searchText)
        updateSuggestedProducts(searchText)
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewSearchSuggestionsBinding.inflate(inflater, this, true)
        initRecyclerView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending lookup so no fetch starts after the view has left the window.
        suggestionHandler.removeCallbacks(suggestionRunnable)
        binding.searchSuggestionsRecyclerView.removeAdapterAfterDetached()
    }

    private fun initRecyclerView() {
        binding.searchSuggestionsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.searchSuggestionsRecyclerView.adapter = adapter
    }

    /**
     * suggestionsViewModel is lateinit, so this must run before the first debounced runnable fires
     * or a product is selected.
     */
    fun bind(viewModel: SearchSuggestionsViewModel) {
        this.suggestionsViewModel = viewModel
    }

    /**
     * Called when the user submits a search: cancels the pending lookup and marks results from
     * lookups already in flight to be dropped.
     */
    fun userSearchTriggered() {
        userSearchTriggered = true
        suggestionHandler.removeCallbacks(suggestionRunnable)
    }

    @Subscribe
    fun onRefreshSuggestionsEvent(event: RefreshSuggestionsEvent) {
        userSearchTriggered = false
        searchText = event.searchString
        // An empty string skips the delay: the pending lookup is cancelled and the suggestions are
        // hidden at once.
        if (event.searchString.isNotEmpty()) {
            suggestionHandler.removeCallbacks(suggestionRunnable)
            suggestionHandler.postDelayed(suggestionRunnable, delay)
        } else {
            suggestionHandler.removeCallbacks(suggestionRunnable)
            EventBus.getDefault().post(HideSuggestionsEvent())
        }
    }

    private fun updateSuggestedSearches(searchString: String) {
        // The check compares the field, not the captured parameter, so a reply for "as" that
        // arrives after the text became "asp" changes nothing.
        suggestionsViewModel.getSuggestionTextItemModels(searchString, object : Function1<ArrayList<SuggestionTextItemModel>?, Unit> {
            override fun invoke(items: ArrayList<SuggestionTextItemModel>?) {
                // Check if the text didn't changed since we triggered the update
                if (this@SearchSuggestionsView.searchText == searchString) {
                    // Clear the added results and show the new ones
                    adapter.clearSuggestionTextItems()
                    adapter.notifyDataSetChanged()
                    if (!userSearchTriggered && items != null) {
                        // Text items go in front of whatever product items remain, keeping their
                        // own order: with items [a, b] and adapter [p], inserting b then a at
                        // index 0 gives [a, b, p].
                        if (adapter.size() > 0) {
                            // Insert the new items in front of the ones we already have
                            items.indices.reversed().forEach { i ->
                                adapter.add(0, items[i])
                            }
                        } else {
                            // Add the new items if the list is empty
                            adapter.addAll(items)
                        }
                        adapter.notifyDataSetChanged()
                        EventBus.getDefault().post(ShowSuggestionsEvent(searchString))
                    } else if (adapter.itemCount == 0) {
                        // Null items or a submitted search leave nothing to add, so the panel is
                        // hidden only if the other lookup left no items either.
                        EventBus.getDefault().post(HideSuggestionsEvent())
                    }
                }
            }
        })
    }

    /**
     * Products are appended after any text items, so text suggestions come first whichever reply
     * arrives first.
     */
    private fun updateSuggestedProducts(searchString: String) {
        suggestionsViewModel.getSuggestionProductItemModels(searchString, object : Function1<ArrayList<SearchSuggestionProductItemModel>?, Unit> {
            override fun invoke(items: ArrayList<SearchSuggestionProductItemModel>?) {
                // Check if the text didn't changed since we triggered the update
                if (this@SearchSuggestionsView.searchText == searchString) {
                    // Clear the added results and show the new ones
                    adapter.clearSuggestionProductItems()
                    adapter.notifyDataSetChanged()
                    if (!userSearchTriggered && items != null) {
                        // Add all the new items
                        adapter.addAll(items)
                        adapter.notifyDataSetChanged()
                        EventBus.getDefault().post(ShowSuggestionsEvent(searchString))
                    } else if (adapter.itemCount == 0) {
                        EventBus.getDefault().post(HideSuggestionsEvent())
                    }
                }
            }
        })
    }

    @Subscribe
    fun onSuggestedProductSelectedEvent(event: SuggestedProductSelectedEvent) {
        EventBus.getDefault().post(HideSuggestionsEvent())
        // Hides the panel before navigating; the product is looked up in the view model by the
        // selected id.
        NavigationManager.navigateToProductDetails(event.itemId, "", suggestionsViewModel.findProduct(event.itemId), null, false)
    }
}
