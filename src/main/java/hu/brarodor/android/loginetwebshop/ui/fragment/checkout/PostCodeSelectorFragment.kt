/*
 * Lets the user enter a postal code during checkout, resolves it to a city, and on save checks
 * whether the cart changes for that code before selecting the delivery method and moving on to
 * time-frame selection. Setup runs from onActivityCreated: it gets the view model, wires the
 * observers and attaches a text watcher. The text watcher starts location lookups and category
 * filtering. A resolved location enables the save button. A click on an enabled save button runs
 * the cart-difference check, which leads either to a cart difference screen or to the time-frame
 * screen. The binding and view model are shared lateinit state, so they must be set before any
 * observer or listener fires.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode
import hu.brarodor.android.loginetwebshop.coreinterface.model.SelectedDeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.coreutil.model.Location
import hu.brarodor.android.loginetwebshop.enumeration.CartQueryType
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.event.base.UpdateBottomNavigationElevationEvent
import hu.brarodor.android.loginetwebshop.model.fragmentData.PostCodeSelectorFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentPostCodeSelectorBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher
import hu.brarodor.android.loginetwebshop.ui.adapter.checkout.AvailableCategoriesRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.PostCodeSelectorViewModel

import org.greenrobot.eventbus.EventBus

class PostCodeSelectorFragment : BaseFragment() {

    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the recycler view.
     */
    private val adapter: AvailableCategoriesRecyclerViewAdapter = AvailableCategoriesRecyclerViewAdapter()

    /**
     * Set in onCreateView, while viewModel is set in initViewModel; reading either before then
     * throws.
     */
    lateinit var binding: FragmentPostCodeSelectorBinding
    lateinit var viewModel: PostCodeSelectorViewModel

    /**
     * Replaces the category list with the node's children; a null node leaves the list unchanged.
     */
    private val filteredCategoriesObserver: Observer<CategoryNode> = Observer { node ->
        node?.let {
            updateAdapter(it.children)
        }
    }

    /**
     * setText also fires the text watcher, so a four-character code coming from the view model
     * starts a lookup just as typing would.
     */
    private val selectedPostalCodeObserver: Observer<String?> = Observer { selectedPostalCode ->
        selectedPostalCode?.let {
            binding.autocompletePostCodeInput?.setText(it)
        }
    }

    /**
     * With no slot chosen, the field shows the select-postal-code prompt instead of a time frame.
     */
    private val selectedDeliveryTimeSlotObserver: Observer<SelectedDeliveryTimeSlot?> = Observer {
        binding.selectedTimeFrameTextView?.text = if (it != null) {
            viewModel.getSelectedTimeFrameText(it)
        } else {
            getString(R.string.select_postal_code)
        }
    }

    /**
     * Suggestions are built from the saved addresses; an empty suggestion list leaves any earlier
     * dropdown adapter in place.
     */
    private val deliveryAddressesObserver: Observer<ArrayList<ShippingAddress>?> = Observer {
        it?.let {
            initAutocompletePostCodeInput(viewModel.getPostalCodeSuggestions(it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentPostCodeSelectorBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bottom navigation elevation is zero while this screen is shown, and onDestroyView
        // restores the large elevation.
        EventBus.getDefault().post(UpdateBottomNavigationElevationEvent(0f))
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field lives longer than the view, so it is handed to
        // removeAdapterAfterDetached before the view goes.
        binding.availableCategoriesRecyclerView.removeAdapterAfterDetached()
        EventBus.getDefault().post(UpdateBottomNavigationElevationEvent(resources.getDimension(R.dimen.elevation_large)))
    }

    private fun init() {
        // Must run first, because every following step reads viewModel.
        initViewModel()
        initAvailableCategoriesComponent()
        listenOnPostCodeInputTextChange()

        // Save stays disabled until a postal code resolves to a location.
        toggleSaveButtonState(false)

        viewModel.apply {
            // The transformed live data must exist before the reObserve calls below.
            initTransformedLiveDatas()
            deliveryTimeSlotLiveData.reObserve(this@PostCodeSelectorFragment, selectedDeliveryTimeSlotObserver)
            selectedPostalCodeLiveData.reObserve(this@PostCodeSelectorFragment, selectedPostalCodeObserver)
            deliveryAddressesLiveData.reObserve(this@PostCodeSelectorFragment, deliveryAddressesObserver)
        }

        binding.saveButton?.setOnClickListener {
            // The click is ignored unless the custom enabled flag is set, and a null text also
            // does nothing.
            if (binding.saveButton?.isButtonEnabled == true) {
                binding.autocompletePostCodeInput?.text?.let {
                    checkCartDifference(it.toString())
                }
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PostCodeSelectorViewModel::class.java)

        // The key must match the one newInstance writes; without arguments, fragmentData keeps the
        // view model's default.
        arguments?.getParcelable<PostCodeSelectorFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }
    }

    private fun initRecyclerView() {
        binding.availableCategoriesRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PostCodeSelectorFragment.adapter
        }
    }

    private fun initAutocompletePostCodeInput(postalCodes: ArrayList<String>) {
        context?.let {
            if (postalCodes.size > 0) {
                val adapter = ArrayAdapter<String>(it, android.R.layout.simple_dropdown_item_1line, postalCodes)
                binding.autocompletePostCodeInput?.setAdapter(adapter)
            }
        }
    }

    private fun initAvailableCategoriesComponent() {
        if (viewModel.isAvailableCategoriesListVisible) {
            binding.availableCategoriesTitleTextView.visible()
            binding.availableCategoriesRecyclerView.visible()
            initRecyclerView()
            viewModel.filteredCategoriesLiveData.reObserve(this, filteredCategoriesObserver)
        } else {
            binding.availableCategoriesTitleTextView.gone()
            binding.availableCategoriesRecyclerView.gone()
        }
    }

    /**
     * A null list is passed straight to the view model to build the item models; the full list is
     * then redrawn.
     */
    private fun updateAdapter(nodes: ArrayList<CategoryNode>?) {
        adapter.apply {
            clear()
            addAll(viewModel.getAvailableCategoryItemModels(nodes))
            notifyDataSetChanged()
        }
    }

    private fun listenOnPostCodeInputTextChange() {
        binding.autocompletePostCodeInput?.addTextChangedListener(object : SimpleTextWatcher() {
            // Each keystroke first hides the no-delivery message. For example, "1234" triggers a
            // lookup, while "123" or "12345" shows the not-exist message and disables save.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                binding.noDeliveryTextView.invisible()
                // A complete postal code has four characters
                if (charSequence.length == 4) {
                    requestLocationBasedOnPostCode(charSequence.toString())

                    if (viewModel.isAvailableCategoriesListVisible) {
                        viewModel.getFilteredCategories(charSequence.toString())
                    }
                } else {
                    handleLocationMissing()
                    toggleSaveButtonState(false)
                }
            }
        })
    }

    private fun requestLocationBasedOnPostCode(postCode: String) {
        // Save stays disabled while the lookup is in flight.
        toggleSaveButtonState(false)
        viewModel.getLocation(postCode) { location ->
            if (isAdded && binding.autocompletePostCodeInput?.text?.toString() == postCode) {
                location?.let {
                    handleLocationReady(it)
                } ?: handleLocationMissing()
            }
        }
    }

    private fun checkCartDifference(postCode: String) {
        // Each branch that runs while the fragment is added stops this animation.
        binding.saveButton?.startAnimation()

        viewModel.checkCartDifference(CartQueryType.POSTAL_CODE.value, postCode) {
            if (isAdded) {
                // A null or empty difference means the cart stays the same, so the delivery method
                // is selected directly; otherwise the differences go to their own screen along
                // with the delivery id and code.
                if (it.isNullOrEmpty()) {
                    viewModel.selectDeliveryMethod(viewModel.fragmentData.deliveryId, postCode) { order, error ->
                        binding.saveButton?.endAnimation()

                        if (error == null) {
                            // Falls back to SHIPPING_METHOD_SELECTOR when fragmentData has no
                            // origin, and passes the displayed city text along.
                            NavigationManager.navigateToTimeFrame(viewModel.fragmentData.origin ?: TimeFrameOrigin.SHIPPING_METHOD_SELECTOR,
                                                                  binding.cityTextView?.text?.toString())
                        } else {
                            DialogManager.showInfoDialog(error, context)
                        }
                    }
                } else {
                    binding.saveButton?.endAnimation()
                    NavigationManager.navigateToCartDifferenceFragment(it, viewModel.fragmentData.deliveryId, postCode)
                }
            }
        }
    }

    /**
     * The only path that enables save, and it runs only for a fresh, non-null lookup result.
     */
    private fun handleLocationReady(location: Location) {
        binding.autocompletePostCodeInput.hideSoftKeyboard()
        toggleSaveButtonState(true)
        binding.cityTextView?.setText(location.city)
        binding.cityTextView.visible()
    }

    /**
     * Used both for a failed lookup and for any length other than four. It does not touch the save
     * button, because callers have already disabled it.
     */
    private fun handleLocationMissing() {
        binding.noDeliveryTextView?.text = getString(R.string.post_code_not_exist)
        binding.noDeliveryTextView.visible()
        binding.cityTextView.gone()
    }

    private fun toggleSaveButtonState(buttonIsEnabled: Boolean) {
        // Sets the custom button's own flag, which the click listener checks.
        binding.saveButton?.isButtonEnabled = buttonIsEnabled
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hides the keyboard as soon as the fragment stops being visible to the user. The pager
        // also calls this before the view exists.
        if (!isVisibleToUser && ::binding.isInitialized) {
            binding.autocompletePostCodeInput.hideSoftKeyboard()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable): PostCodeSelectorFragment {
            val fragment = PostCodeSelectorFragment()

            fragment.arguments = bundleOf(
                "fragment_data_key" to data
            )

            return fragment
        }
    }
}
