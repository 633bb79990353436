/*
 * Shows suggestions for a text input and debounces the lookups that fill them. A caller first
 * calls bind to supply the view model and field types, then calls refreshSuggestions on each input
 * change, which stores the latest text and location data and reschedules one delayed runnable on a
 * Handler. When the runnable fires, updateSuggestions asks the view model for suggestions. In its
 * callback it either refills the adapter and posts ShowInputSuggestionsEvent, or posts
 * HideInputSuggestionsEvent. Showing and hiding is left to whoever listens on the EventBus, and
 * detaching cancels any pending lookup.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.LocationClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.LocationFieldType
import hu.brarodor.android.loginetwebshop.event.DisableScrollEvent
import hu.brarodor.android.loginetwebshop.event.EnableScrollEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.HideInputSuggestionsEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.HideSuggestionsEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.ShowInputSuggestionsEvent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewInputSuggestionBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.InputSuggestionsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.viewModel.profile.InputSuggestionsViewModel
import org.greenrobot.eventbus.EventBus

class InputSuggestionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val binding: ViewInputSuggestionBinding =
        ViewInputSuggestionBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = InputSuggestionsRecyclerViewAdapter()

    /**
     * Set only by bind; if the runnable fires before bind, reading these lateinit fields throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var suggestionsViewModel: InputSuggestionsViewModel
    /**
     * refreshSuggestions writes both of these before it posts the runnable, and the runnable reads
     * them when it runs, so a lookup always uses the most recent values.
     */
    private lateinit var inputText: String
    private lateinit var locationData: LocationClientData
    private lateinit var locationFieldTypes: ArrayList<LocationFieldType>

    /**
     * Debounce window in milliseconds.
     */
    private val delay = 200L
    private val suggestionHandler: Handler = Handler()
    private val suggestionRunnable = Runnable {
        updateSuggestions(inputText, locationData)
    }

    init {
        initRecyclerView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Drops a queued lookup so it does not run after the view has left the window.
        suggestionHandler.removeCallbacks(suggestionRunnable)
        binding.suggestionsRecyclerView?.removeAdapterAfterDetached()
    }

    private fun initRecyclerView() {
        binding.suggestionsRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.suggestionsRecyclerView?.adapter = adapter
        // Returning false lets the list still scroll. Movement posts DisableScrollEvent and a
        // finished or cancelled gesture posts EnableScrollEvent.
        binding.suggestionsRecyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) EventBus.getDefault().post(DisableScrollEvent())
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) EventBus.getDefault().post(EnableScrollEvent())
            false
        }
    }

    fun bind(viewModel: InputSuggestionsViewModel, fieldTypes: ArrayList<LocationFieldType>) {
        suggestionsViewModel = viewModel
        locationFieldTypes = fieldTypes
    }

    fun refreshSuggestions(inputString: String, locationClientData: LocationClientData) {
        inputText = inputString
        locationData = locationClientData
        if (inputString.isNotEmpty()) {
            // Cancelling before reposting restarts the window: inputs "a", "ab", "abc" arriving
            // 100 ms apart yield one lookup, for "abc", 200 ms after the last call.
            suggestionHandler.removeCallbacks(suggestionRunnable)
            suggestionHandler.postDelayed(suggestionRunnable, delay)
        } else {
            // Cancels a queued lookup so a stale one cannot show suggestions after the field was
            // cleared.
            suggestionHandler.removeCallbacks(suggestionRunnable)
            EventBus.getDefault().post(HideSuggestionsEvent())
        }
    }

    private fun updateSuggestions(inputText: String, locationClientData: LocationClientData) {
        suggestionsViewModel.getSuggestions(inputText, locationClientData, locationFieldTypes) { suggestions ->
            if (suggestions != null) {
                // Contents are replaced, not appended, and the event carries the text the lookup
                // was made for.
                adapter.clear()
                adapter.addAll(suggestions)
                adapter.notifyDataSetChanged()
                EventBus.getDefault().post(ShowInputSuggestionsEvent(inputText))
            } else {
                EventBus.getDefault().post(HideInputSuggestionsEvent())
            }
        }
    }
}
