/*
 * Shows an address-entry form in up to three tab variants: detailed address, parcel number and
 * address lines. All variants share the name, phone, note and default-address fields, and
 * submitting it hands the form to the view model for validation and saving. init, run from
 * onActivityCreated, gets the view model, gives it the fragment data from the arguments, registers
 * this fragment as its listener and then sets up the fields and tabs. Country, city and post-code
 * fields exist once per tab and are kept in step by watchers that are attached only while their
 * field has focus; a complete post code starts a location lookup whose result returns through
 * onLocationReady or onLocationError. On save, the selected tab's fields become a
 * ShippingAddressFormData, the view model reports each field through the Ok/Error callbacks, and
 * the first error recorded in targetViewToScroll is scrolled to when validation fails, while
 * street-name suggestions arrive through the EventBus subscriber methods.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.address

import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.tabs.TabLayout

import hu.brarodor.android.loginetwebshop.coreinterface.enums.LocationFieldType
import hu.brarodor.android.loginetwebshop.coreutil.model.Location
import hu.brarodor.android.loginetwebshop.enumeration.PostCodeInputType
import hu.brarodor.android.loginetwebshop.enumeration.ShippingAddressTabType
import hu.brarodor.android.loginetwebshop.enumeration.StreetNameSuggestionType
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.event.DisableScrollEvent
import hu.brarodor.android.loginetwebshop.event.EnableScrollEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.HideInputSuggestionsEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.InputSuggestionSelectedEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.ShowInputSuggestionsEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddAddressFragmentData
import hu.brarodor.android.loginetwebshop.model.validation.ShippingAddressFormData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentShippingAddressFormBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.setLength
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher
import hu.brarodor.android.loginetwebshop.ui.adapter.base.SingleItemSpinnerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.ShippingAddressFragmentListener
import hu.brarodor.android.loginetwebshop.ui.view.CustomScrollView
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputLayout
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.address.AddShippingAddressViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.InputSuggestionsViewModel

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements ShippingAddressFragmentListener so the view model can report save results, location
 * lookups and per-field validation back to this fragment through the callbacks below.
 */
class AddShippingAddressFragment : BaseFragment(), ShippingAddressFragmentListener {

    companion object {
        /**
         * Stores the data under "fragment_data_key", the same key init reads back as
         * AddAddressFragmentData, so both places must keep the key in step.
         */
        @JvmStatic
        fun newInstance(data: Parcelable): AddShippingAddressFragment {
            val fragment = AddShippingAddressFragment()
            val args = bundleOf("fragment_data_key" to data)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; because it is lateinit, any use before the view is inflated
     * throws.
     */
    lateinit var binding: FragmentShippingAddressFormBinding

    /**
     * Bottom padding used while a field has focus, set in initPadding to 40% of the screen height;
     * it stays 0 until then. Example: a 1920 px tall display gives (1920 * 0.4).toInt() = 768.
     */
    private var paddingBottom: Int = 0
    /**
     * Assigned in init; onDestroyView reads it as well.
     */
    lateinit var viewModel: AddShippingAddressViewModel
    private var phoneProviderSpinnerAdapter: SingleItemSpinnerAdapter? = null
    /**
     * Filled from the post-code configuration in initPostCodeField. The post-code watcher compares
     * the typed length against it, so when it is null the lookup never fires, because an Int never
     * equals null.
     */
    var postCodeMaxLength: Int? = null
    /**
     * Holds the container of the first field that failed validation: each error callback sets it
     * only while it is still null, and the save click clears it after scrolling.
     */
    private var targetViewToScroll: ViewGroup? = null
    /**
     * Created in initStreetNameSuggestion. onInputSuggestionSelectedEvent removes it around its
     * own setText calls and then adds it back.
     */
    private lateinit var streetNameTextChangeListener: TextWatcher
    /**
     * Becomes true only when a suggestion fills the street name, and any later edit sets it back
     * to false. In VALIDATED mode, leaving the field while it is false wipes the street name.
     */
    private var isStreetNameSelected = false
    /**
     * Built in initPadding and shared by the fields that appear only once in the form; the per-tab
     * country, city and post-code fields get their own listeners instead.
     */
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener

    /**
     * Each tab carries its ShippingAddressTabType as its tag (set in initTab), so this maps the
     * selected position back to the enum. If the tab layout is null, it falls back to position 0.
     */
    private val selectedTabType: ShippingAddressTabType
        get() = binding.tabLayout?.getTabAt(binding.tabLayout?.selectedTabPosition ?: 0)?.tag as ShippingAddressTabType

    /**
     * The binding's root is a CustomScrollView; the binding is kept so the later setup and
     * callbacks can reach the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CustomScrollView? {
        binding = FragmentShippingAddressFormBinding.inflate(
                inflater, container, false)
        return binding.root
    }

    /**
     * Setup runs here, after the view exists and the activity is attached, because init needs both
     * the binding and activity?.windowManager.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onStop() {
        super.onStop()

        // Restores the root layout's bottom padding to padding_large, so a focus-enlarged padding
        // is not kept when the fragment comes back.
        resetKeyboardPadding(binding.rootConstraintLayout, resources.getDimensionPixelSize(R.dimen.padding_large))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Balances the ShowCheckoutFlowIndicatorEvent that init posts under the same condition.
        if (viewModel.isInCheckoutFlow()) {
            EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
        }
    }

    /**
     * Order matters: fragmentData and the listener are set on the view model before any field or
     * tab setup, so every later query and callback sees them.
     */
    private fun init() {
        viewModel = ViewModelProviders.of(this).get(AddShippingAddressViewModel::class.java)
        // Without arguments the view model keeps whatever fragmentData it already had.
        arguments?.getParcelable<AddAddressFragmentData>("fragment_data_key")?.let { viewModel.fragmentData = it }
        viewModel.shippingAddressFragmentListener = this

        bindTitleBar()

        if (viewModel.isInCheckoutFlow()) {
            EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
            // Marks the delivery-address step in the checkout indicator that was just shown.
            CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.DELIVERY_ADDRESS)
        }

        if (viewModel.isDefaultAddressSwitchEnabled()) {
            binding.defaultAddressConstraintLayout?.visible()
        } else {
            binding.defaultAddressConstraintLayout?.gone()
        }

        // Nothing in this fragment deletes an address, so the delete button stays hidden.
        binding.deleteAddressButton.gone()

        // initPadding must run before the three init calls that follow it: they use
        // onFocusChangeListener, which is lateinit, and paddingBottom, which is still 0 before
        // this call.
        initPadding()
        initTextFields()
        initSpinner()
        initTextChangeListeners()
        initPostCodeField()
        initSaveButton()
        // Pressing the keyboard's Done action on the door field, the last field, runs the same
        // save path as tapping the save button.
        binding.doorTextInputEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.saveAddressButton?.callOnClick()
                true
            } else {
                false
            }
        }

        // When suggestions are DISABLED, streetNameTextChangeListener is never created and the
        // street-name field keeps the focus behaviour from its layout.
        if (viewModel.config.streetNameSuggestionType != StreetNameSuggestionType.DISABLED) {
            initStreetNameSuggestion()
        }

        setKeyboardHiding()

        // Tabs are set up last, after every field exists, because selecting a tab only toggles
        // container visibility and clears errors.
        initTab()
    }

    /**
     * The title depends on login state: logged-in users see the add-address title, guests see the
     * delivery-address title. The bar itself is built here and sent over EventBus in a
     * BindTitleBarEvent, and its back arrow calls NavigationManager.onBackPressed.
     */
    private fun bindTitleBar() {
        val titleText = if (viewModel.isUserLoggedIn()) getString(R.string.title_add_shipping_address) else getString(R.string.title_delivery_address)

        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(titleText)
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener {
                    NavigationManager.onBackPressed()
                })
                .build()

        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initPadding() {
        val metrics = DisplayMetrics()
        // If the fragment has no activity, the metrics stay at their default of zero and
        // paddingBottom becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        paddingBottom = (metrics.heightPixels * 0.4).toInt()

        // The listener receives the root layout, padding_large as the normal bottom padding and
        // paddingBottom as the focused one.
        onFocusChangeListener = createOnFocusChangeListener(binding.rootConstraintLayout, resources.getDimensionPixelSize(R.dimen.padding_large) , paddingBottom)
    }

    /**
     * Adds the mandatory postfix to the hint of every field the view model's configuration marks
     * as required. Country, post code and city each map to three layouts, one per tab, so all
     * copies get the same marking.
     */
    private fun initTextFields() {
        val fieldsConfig = viewModel.getFieldsConfig()

        val configs = arrayListOf(
                fieldsConfig.name to binding.nameTextInputLayout,

                fieldsConfig.phoneNumber to binding.phoneNumberTextInputLayout,

                fieldsConfig.country to binding.detailsCountryTextInputLayout,
                fieldsConfig.country to binding.parcelCountryTextInputLayout,
                fieldsConfig.country to binding.countryTextInputLayout,

                fieldsConfig.postCode to binding.detailsPostCodeTextInputLayout,
                fieldsConfig.postCode to binding.parcelPostCodeTextInputLayout,
                fieldsConfig.postCode to binding.postCodeTextInputLayout,

                fieldsConfig.city to binding.detailsCityTextInputLayout,
                fieldsConfig.city to binding.parcelCityTextInputLayout,
                fieldsConfig.city to binding.cityTextInputLayout,

                fieldsConfig.district to binding.districtTextInputLayout,

                fieldsConfig.streetName to binding.streetNameTextInputLayout,
                fieldsConfig.streetType to binding.streetTypeTextInputLayout,
                fieldsConfig.streetNo to binding.streetNoTextInputLayout,
                fieldsConfig.building to binding.buildingTextInputLayout,
                fieldsConfig.staircase to binding.staircaseTextInputLayout,
                fieldsConfig.floor to binding.floorTextInputLayout,
                fieldsConfig.door to binding.doorTextInputLayout,

                fieldsConfig.note to binding.noteTextInputLayout,

                fieldsConfig.parcelNumber to binding.parcelNumberTextInputLayout,

                fieldsConfig.addressLine1 to binding.addressLine1TextInputLayout,
                fieldsConfig.addressLine2 to binding.addressLine2TextInputLayout
        )

        configs.forEach {
            val fieldConfig = it.first
            val fieldLayout = it.second

            // A missing config or a null required flag counts as optional, so the hint is left
            // unchanged.
            if (fieldConfig?.required == true) {
                fieldLayout?.hint = "${fieldLayout?.hint}${getString(R.string.hint_mandatory_postfix)}"
            }
        }

        // These fields appear only once in the form. Street name is handled in
        // initStreetNameSuggestion, and the per-tab country, city and post-code fields get their
        // listeners in initTextChangeListeners and initPostCodeField.
        val textInputEditTextList = arrayListOf(
                binding.nameTextInputEditText,
                binding.phoneNumberTextInputEditText,
                binding.districtTextInputEditText,
                binding.streetTypeTextInputEditText,
                binding.streetNoTextInputEditText,
                binding.buildingTextInputEditText,
                binding.staircaseTextInputEditText,
                binding.floorTextInputEditText,
                binding.doorTextInputEditText,
                binding.noteTextInputEditText,
                binding.parcelNumberTextInputEditText,
                binding.addressLine1TextInputEditText,
                binding.addressLine2TextInputEditText
        )

        textInputEditTextList.forEach { it?.onFocusChangeListener = onFocusChangeListener }
    }

    /**
     * Runs only when a context is available. The provider chosen here becomes the middle part of
     * createPhoneNumber's result.
     */
    private fun initSpinner() {
        context?.let {
            phoneProviderSpinnerAdapter = SingleItemSpinnerAdapter(it, R.layout.spinner_single_item, resources.getStringArray(R.array.phone_numbers))
            binding.phoneNumberProviderSpinner?.adapter = phoneProviderSpinnerAdapter
        }
    }

    private fun initTextChangeListeners() {
        // Country and city each exist once per tab, so each inner list holds the three copies of
        // one field, and typing in one copy is mirrored into the other two.
        val invisibleTextInputEditTextList = arrayListOf(
                arrayListOf(
                        binding.detailsCountryTextInputEditText,
                        binding.parcelCountryTextInputEditText,
                        binding.countryTextInputEditText
                ),
                arrayListOf(
                        binding.detailsCityTextInputEditText,
                        binding.parcelCityTextInputEditText,
                        binding.cityTextInputEditText
                )
        )

        invisibleTextInputEditTextList.forEach { invisibleEditTextList ->
            invisibleEditTextList.forEach { invisibleEditText ->
                // Mirrors the typed text into the same field of the other tabs
                val fieldTextWatcher = object : SimpleTextWatcher() {
                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                        // Example: typing "Abc" into the details tab's city sets the parcel tab's
                        // city and the address-lines tab's city to "Abc" as well.
                        invisibleEditTextList
                                .filter { editText -> editText != invisibleEditText }
                                .forEach { editText -> editText?.setText(charSequence) }
                    }
                }

                // The watcher is only active while its own field has the focus
                val focusChangeListener: (Boolean) -> Unit = { hasFocus ->
                    if (hasFocus) {
                        // The mirrored fields do not have focus, so their own watchers are
                        // detached when setText reaches them; this stops the copies from echoing
                        // changes back and forth.
                        invisibleEditText?.addTextChangedListener(fieldTextWatcher)
                    } else {
                        invisibleEditText?.removeTextChangedListener(fieldTextWatcher)
                    }
                }

                // Combines the shared padding handling with the watcher attach/detach step, and
                // replaces the shared onFocusChangeListener for these per-tab fields.
                val listener = createOnFocusChangeListener(
                        binding.rootConstraintLayout,
                        resources.getDimensionPixelSize(R.dimen.padding_large),
                        paddingBottom,
                        focusChangeListener)
                invisibleEditText?.onFocusChangeListener = listener
            }
        }
    }

    private fun initTab() {
        // Adds one tab per configured type, in configuration order, and stores the type as the
        // tab's tag so selectedTabType and the listener can read it back.
        viewModel.config.tabs.forEach { tabType ->
            val tabTitle = when (tabType) {
                ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> R.string.address_details
                ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> R.string.parcel_number
                ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> R.string.address
            }

            binding.tabLayout?.addTab(binding.tabLayout.newTab().setText(resources.getString(tabTitle)).setTag(tabType))
        }

        if (viewModel.config.tabs.size > 0) {
            // TabLayout selects the first tab it receives, but the selection listener is
            // registered only further down, so the first tab's container is made visible here by
            // hand.
            selectTab(selectedTabType)
        }

        // With fewer than two tabs the bar is hidden; the single tab's form is still shown by the
        // call above.
        if (viewModel.config.tabs.size < 2) {
            binding.tabLayout?.gone()
        }

        binding.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // NOOP
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Switching tabs first hides the old tab's container and clears its errors, then
                // onTabSelected shows the new one.
                unselectTab(tab?.tag as ShippingAddressTabType)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectTab(tab?.tag as ShippingAddressTabType)
            }
        })
    }

    private fun setKeyboardHiding() {
        // Tapping the form background hides the keyboard and clears focus. Losing focus also runs
        // the fields' focus-lost handlers: watchers are detached, padding is restored and the
        // street name is checked.
        binding.rootConstraintLayout?.setOnClickListener {
            it.hideSoftKeyboard()
            activity?.currentFocus?.clearFocus()
        }
    }

    /**
     * Connects the street-name field to the suggestion view. Typing requests suggestions, a picked
     * suggestion arrives through onInputSuggestionSelectedEvent, and the focus handler manages
     * padding, scrolling and, in VALIDATED mode, wipes free text.
     */
    private fun initStreetNameSuggestion() {
        streetNameTextChangeListener = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit cancels an earlier suggestion pick, so VALIDATED mode accepts only text
                // that came from a suggestion.
                isStreetNameSelected = false
                if (s.isNotEmpty()) {
                    binding.streetNameSuggestionsView.refreshSuggestions(
                            s.toString(),
                            viewModel.createLocationData(createAddressDetailsFormData()))
                } else {
                    binding.streetNameSuggestionsView.gone()
                }
            }
        }

        val suggestionsViewModel = ViewModelProviders
                .of(this)
                .get(InputSuggestionsViewModel::class.java)

        // The suggestion view is bound for street name and street type only, so a pick fills just
        // those two fields.
        binding.streetNameSuggestionsView
                .bind(suggestionsViewModel, arrayListOf(LocationFieldType.streetName, LocationFieldType.streetType))

        // Posted, so the watcher and focus listener are attached only after the current
        // main-thread pass; text set before then does not trigger a suggestion query.
        binding.streetNameTextInputEditText.post {
            binding.streetNameTextInputEditText?.addTextChangedListener(streetNameTextChangeListener)

            binding.streetNameTextInputEditText.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // The root's bottom padding is enlarged only if it is not already at the
                    // focused value, which avoids a needless relayout.
                    if (binding.rootConstraintLayout.paddingBottom != paddingBottom) {
                        binding.rootConstraintLayout.setPadding(
                                binding.rootConstraintLayout.paddingLeft,
                                binding.rootConstraintLayout.paddingTop,
                                binding.rootConstraintLayout.paddingRight,
                                paddingBottom
                        )
                    }

                    // Posted, so the tops are read after the new padding has been laid out.
                    binding.rootConstraintLayout.post {
                        // Example: a details container top of 400, a street-name layout top of 300
                        // and a padding_small of 16 give 684; with a paddingTop of 32 the scroll
                        // goes to 652.
                        val scrollTo = binding.addressDetailsConstraintLayout.top +
                                binding.streetNameTextInputLayout.top -
                                resources.getDimensionPixelSize(R.dimen.padding_small)

                        binding.scrollView.smoothScrollTo(0, scrollTo - binding.rootConstraintLayout.paddingTop)
                    }
                } else {
                    binding.rootConstraintLayout.setPadding(
                            binding.rootConstraintLayout.paddingLeft,
                            binding.rootConstraintLayout.paddingTop,
                            binding.rootConstraintLayout.paddingRight,
                            resources.getDimensionPixelSize(R.dimen.padding_large))

                    binding.streetNameSuggestionsView.gone()

                    // In VALIDATED mode, leaving the field without having picked a suggestion
                    // clears it. The cleared text runs the watcher, which hides the suggestion
                    // view.
                    if (viewModel.config.streetNameSuggestionType == StreetNameSuggestionType.VALIDATED && !isStreetNameSelected) {
                        binding.streetNameTextInputEditText.setText("")
                    }
                }
            }
        }
    }

    /**
     * Applies the configured length limit and keyboard type to all three post-code copies, and
     * gives each copy a focus-gated watcher that mirrors its text and starts a lookup once the
     * code is complete.
     */
    private fun initPostCodeField() {
        val postCodeTextInputEditTextList = arrayListOf(
                binding.detailsPostCodeTextInputEditText,
                binding.parcelPostCodeTextInputEditText,
                binding.postCodeTextInputEditText
        )

        postCodeMaxLength = viewModel.config.postCodeConfigurationModel.maxLength

        // Plain text is the default; ONLY_NUMBER switches all three copies to a numeric keyboard.
        var inputType = InputType.TYPE_CLASS_TEXT
        when (viewModel.config.postCodeConfigurationModel.inputType) {
            PostCodeInputType.ANYTHING -> {
            }
            PostCodeInputType.ONLY_NUMBER -> {
                inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

        postCodeTextInputEditTextList.forEach {
            // When no maximum length is configured, setLength receives 0.
            it?.setLength(postCodeMaxLength ?: 0)
            it?.setInputType(inputType)

            // Mirrors the post code into the other tabs and looks up the location once it is complete
            val fieldTextWatcher = object : SimpleTextWatcher() {
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    postCodeTextInputEditTextList
                            .filter { editText -> editText != it }
                            .forEach { editText -> editText?.setText(charSequence) }

                    // The lookup fires only at exactly the maximum length. Example: with a maximum
                    // of 4, typing "102" does nothing and "1024" calls getLocation("1024");
                    // deleting a digit and typing it again starts a new lookup.
                    if (charSequence.length == this@AddShippingAddressFragment.postCodeMaxLength) {
                        this@AddShippingAddressFragment.viewModel.getLocation(charSequence.toString())
                    }
                }
            }

            // The watcher is only active while its own field has the focus
            val focusChangeListener: (Boolean) -> Unit = { hasFocus ->
                if (hasFocus) {
                    it?.addTextChangedListener(fieldTextWatcher)
                } else {
                    it?.removeTextChangedListener(fieldTextWatcher)
                }
            }

            val listener = createOnFocusChangeListener(
                    binding.rootConstraintLayout,
                    resources.getDimensionPixelSize(R.dimen.padding_large),
                    paddingBottom,
                    focusChangeListener)
            it?.onFocusChangeListener = listener
        }
    }

    /**
     * Clearing the street-name focus first runs its focus-lost handler, which hides suggestions,
     * restores padding and may wipe unvalidated text, before the form data is read.
     */
    private fun initSaveButton() {
        binding.saveAddressButton?.setOnClickListener {
            binding.streetNameTextInputEditText?.clearFocus()

            // Only the selected tab's fields are collected; values typed into the hidden tabs are
            // ignored.
            val formData: ShippingAddressFormData = when (selectedTabType) {
                ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> createAddressDetailsFormData()
                ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> createParcelNumberFormData()
                ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> createAddressLinesFormData()
            }

            // On success the button animation starts, and onAddressSaved or onAddressSaveError
            // stops it. On failure the form scrolls to the first error recorded by the callbacks.
            if (viewModel.validateAndSaveAddress(
                            this@AddShippingAddressFragment.resources,
                            selectedTabType,
                            formData)) {
                binding.saveAddressButton?.startAnimation()
            } else {
                targetViewToScroll?.let {
                    binding.scrollView?.smoothScrollTo(0, it.top)
                    // Cleared after use, so the next save attempt records its own first error
                    // again.
                    targetViewToScroll = null
                }
            }
        }
    }

    /**
     * Only shows the tab's container; hiding the previous container is left to unselectTab through
     * the tab listener.
     */
    private fun selectTab(tabType: ShippingAddressTabType) {
        when (tabType) {
            ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> binding.addressDetailsConstraintLayout.visible()
            ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> binding.parcelNumberConstraintLayout.visible()
            ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> binding.addressLinesConstraintLayout.visible()
        }
    }

    /**
     * Clears the errors of the tab being left, so old messages do not reappear when the user comes
     * back to it.
     */
    private fun unselectTab(tabType: ShippingAddressTabType) {
        when (tabType) {
            ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> {
                binding.addressDetailsConstraintLayout.gone()

                binding.detailsCountryTextInputLayout?.error = null
                binding.detailsPostCodeTextInputLayout?.error = null
                binding.detailsCityTextInputLayout?.error = null
                binding.districtTextInputLayout?.error = null
                binding.streetNameTextInputLayout?.error = null
                binding.streetTypeTextInputLayout?.error = null
                binding.streetNoTextInputLayout?.error = null
                binding.buildingTextInputLayout?.error = null
                binding.staircaseTextInputLayout?.error = null
                binding.floorTextInputLayout?.error = null
                binding.doorTextInputLayout?.error = null
            }

            ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> {
                binding.parcelNumberConstraintLayout.gone()

                binding.parcelCountryTextInputLayout?.error = null
                binding.parcelPostCodeTextInputLayout?.error = null
                binding.parcelCityTextInputLayout?.error = null
                binding.parcelNumberTextInputLayout?.error = null
            }

            ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> {
                binding.addressLinesConstraintLayout.gone()

                binding.countryTextInputLayout?.error = null
                binding.postCodeTextInputLayout?.error = null
                binding.cityTextInputLayout?.error = null
                binding.addressLine1TextInputLayout?.error = null
                binding.addressLine2TextInputLayout?.error = null
            }
        }
    }

    /**
     * The arguments are positional, and ShippingAddressFormData expects post code before country
     * and note before district. If the constructor's parameter order changes, values land in the
     * wrong fields without any compile error.
     */
    private fun createAddressDetailsFormData(): ShippingAddressFormData {
        val name = getStringFromEditText(binding.nameTextInputEditText)

        var phoneNumber: String = createPhoneNumber()

        val country = getStringFromEditText(binding.detailsCountryTextInputEditText)
        val postCode = getStringFromEditText(binding.detailsPostCodeTextInputEditText)
        val city = getStringFromEditText(binding.detailsCityTextInputEditText)
        val district = getStringFromEditText(binding.districtTextInputEditText)
        val streetName = getStringFromEditText(binding.streetNameTextInputEditText)
        val streetType = getStringFromEditText(binding.streetTypeTextInputEditText)
        val streetNo = getStringFromEditText(binding.streetNoTextInputEditText)
        val building = getStringFromEditText(binding.buildingTextInputEditText)
        val staircase = getStringFromEditText(binding.staircaseTextInputEditText)
        val floor = getStringFromEditText(binding.floorTextInputEditText)
        val door = getStringFromEditText(binding.doorTextInputEditText)
        val note = getStringFromEditText(binding.noteTextInputEditText)
        // A missing checkbox counts as not default.
        val defaultSwitchValue = binding.defaultAddressCheckBox?.isChecked ?: false

        return ShippingAddressFormData(
                name,
                phoneNumber,
                postCode,
                country,
                city,
                note,
                district,
                streetType,
                streetName,
                streetNo,
                building,
                staircase,
                floor,
                door,
                isDefaultAddress = defaultSwitchValue)
    }

    /**
     * Leaves out the street fields and passes parcelNumber by name.
     */
    private fun createParcelNumberFormData(): ShippingAddressFormData {
        val name = getStringFromEditText(binding.nameTextInputEditText)

        var phoneNumber: String = createPhoneNumber()

        val country = getStringFromEditText(binding.parcelCountryTextInputEditText)
        val postCode = getStringFromEditText(binding.parcelPostCodeTextInputEditText)
        val city = getStringFromEditText(binding.parcelCityTextInputEditText)
        val parcelNumber = getStringFromEditText(binding.parcelNumberTextInputEditText)
        val note = getStringFromEditText(binding.noteTextInputEditText)
        val defaultSwitchValue = binding.defaultAddressCheckBox?.isChecked ?: false

        return ShippingAddressFormData(
                name,
                phoneNumber,
                postCode,
                country,
                city,
                note,
                isDefaultAddress = defaultSwitchValue,
                parcelNumber = parcelNumber)
    }

    /**
     * Leaves out the street and parcel fields and passes the two address lines by name.
     */
    private fun createAddressLinesFormData(): ShippingAddressFormData {
        val name = getStringFromEditText(binding.nameTextInputEditText)

        var phoneNumber: String = createPhoneNumber()

        val country = getStringFromEditText(binding.countryTextInputEditText)
        val postCode = getStringFromEditText(binding.postCodeTextInputEditText)
        val city = getStringFromEditText(binding.cityTextInputEditText)
        val addressLine1 = getStringFromEditText(binding.addressLine1TextInputEditText)
        val addressLine2 = getStringFromEditText(binding.addressLine2TextInputEditText)
        val note = getStringFromEditText(binding.noteTextInputEditText)
        val defaultSwitchValue = binding.defaultAddressCheckBox?.isChecked ?: false

        return ShippingAddressFormData(
                name,
                phoneNumber,
                postCode,
                country,
                city,
                note,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                isDefaultAddress = defaultSwitchValue)
    }

    /**
     * Empty text becomes null, so validation can tell a blank field from a filled one. Example: ""
     * gives null, while " " is returned as " ".
     */
    private fun getStringFromEditText(editText: CustomTextInputEditText?): String? {
        return if (editText?.text.isNullOrEmpty()) {
            null
        } else {
            editText?.text.toString()
        }
    }

    /**
     * Joins the country-code label, the selected provider and the typed number with no separators.
     * Example: "+36", "30" and "1234567" give "+36301234567". An empty number still yields the
     * code and the provider.
     */
    private fun createPhoneNumber(): String {
        return "${binding.countryCodeTextView?.text}${binding.phoneNumberProviderSpinner?.selectedItem}${binding.phoneNumberTextInputEditText?.text}"
    }

    /**
     * Called when a lookup returns a new location, so street data typed for an earlier post code
     * is not kept with the new city.
     */
    private fun emptyStreetRelatedFields() {
        binding.streetNameTextInputEditText?.setText("")
        binding.streetTypeTextInputEditText?.setText("")
        binding.streetNoTextInputEditText?.setText("")
    }

    //region Listener callbacks
    override fun onAddressSaved() {
        // Callbacks can arrive when the fragment is no longer attached, so the UI is touched only
        // while isAdded.
        if (isAdded) {
            binding.saveAddressButton?.endAnimation()

            val addressesOrigin = viewModel.fragmentData.addressesOrigin
            when (addressesOrigin) {
                AddressesOrigin.CHECKOUT_FLOW -> {
                    // From checkout, a logged-in user also has
                    // NavigationManager.clearBackFromFragNav(1) applied before moving on; a guest
                    // moves straight to the next checkout step.
                    if (viewModel.isUserLoggedIn()) {
                        NavigationManager.clearBackFromFragNav(1)
                        CheckoutFlowNavigationManager.next()
                    } else {
                        CheckoutFlowNavigationManager.next()
                    }
                }
                // Saving from the profile returns to the profile; any other origin, including
                // null, just goes back.
                AddressesOrigin.PROFILE -> NavigationManager.navigateToProfile()
                else -> NavigationManager.onBackPressed()
            }
        }
    }

    override fun onAddressSaveError(errorMessage: String?) {
        if (isAdded) {
            binding.saveAddressButton?.endAnimation()
            errorMessage?.showAsDialog(context)
        }
    }

    override fun onDeleteSuccess() {
        super.onDeleteSuccess()
    }

    override fun onDeleteError(errorMessage: String?) {
        super.onDeleteError(errorMessage)
    }

    /**
     * Fills the city in all three tabs directly, since mirroring works only from a focused field.
     * The street fields are emptied first.
     */
    override fun onLocationReady(location: Location) {
        if (isAdded) {
            emptyStreetRelatedFields()

            binding.detailsCityTextInputEditText?.setText(location.city)
            binding.parcelCityTextInputEditText?.setText(location.city)
            binding.cityTextInputEditText?.setText(location.city)
            // Shows no district when it repeats the city. Example: a city "X" with district "X"
            // leaves the district field empty, while district "Y" is shown.
            val district = if (location.district.equals(location.city)) "" else location.district
            binding.districtTextInputEditText?.setText(district)
        }
    }

    /**
     * Marks the post-code field of the selected tab. Its container is kept as the scroll target
     * only if no earlier error set one.
     */
    override fun onLocationError() {
        if (isAdded) {
            val fragmentLayout: ViewGroup?
            val invisiblePostCodeEditText: CustomTextInputLayout?

            when (selectedTabType) {
                ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> {
                    fragmentLayout = binding.addressDetailsConstraintLayout
                    invisiblePostCodeEditText = binding.detailsPostCodeTextInputLayout
                }

                ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> {
                    fragmentLayout = binding.parcelNumberConstraintLayout
                    invisiblePostCodeEditText = binding.parcelPostCodeTextInputLayout
                }

                ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> {
                    fragmentLayout = binding.addressLinesConstraintLayout
                    invisiblePostCodeEditText = binding.postCodeTextInputLayout
                }
            }

            invisiblePostCodeEditText?.error = getString(R.string.bad_postal_code)

            if (targetViewToScroll == null) {
                targetViewToScroll = fragmentLayout
            }
        }
    }

    override fun onNameOk() {
        binding.nameTextInputLayout?.error = null
    }

    /**
     * The name error scrolls to the top of the form, because the name field belongs to no tab
     * container.
     */
    override fun onNameError() {
        binding.nameTextInputLayout?.error = getString(R.string.name_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.rootConstraintLayout
        }
    }

    override fun onPhoneNumberOk() {
        binding.phoneNumberTextInputLayout?.error = null
    }

    override fun onPhoneNumberError() {
        binding.phoneNumberTextInputLayout?.error = getString(R.string.phone_number_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.rootConstraintLayout
        }
    }

    override fun onCountryOk() {
        // Country, post code and city have one layout per tab, so the Ok callbacks clear the error
        // on the selected tab's copy only.
        val visibleEditText = when (selectedTabType) {
            ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> binding.detailsCountryTextInputLayout
            ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> binding.parcelCountryTextInputLayout
            ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> binding.countryTextInputLayout
        }

        visibleEditText?.error = null
    }

    /**
     * Puts the error on the selected tab's country field and scrolls to that tab's container if no
     * earlier error set a target; the post-code and city handlers below follow the same pattern.
     */
    override fun onCountryError() {
        val fragmentLayout: ViewGroup?
        val visibleEditText: CustomTextInputLayout?

        when (selectedTabType) {
            ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> {
                fragmentLayout = binding.addressDetailsConstraintLayout
                visibleEditText = binding.detailsCountryTextInputLayout
            }

            ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> {
                fragmentLayout = binding.parcelNumberConstraintLayout
                visibleEditText = binding.parcelCountryTextInputLayout
            }

            ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> {
                fragmentLayout = binding.addressLinesConstraintLayout
                visibleEditText = binding.countryTextInputLayout
            }
        }

        visibleEditText?.error = getString(R.string.country_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = fragmentLayout
        }
    }

    override fun onPostCodeOk() {
        val editText = when (selectedTabType) {
            ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> binding.detailsPostCodeTextInputLayout
            ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> binding.parcelPostCodeTextInputLayout
            ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> binding.postCodeTextInputLayout
        }

        editText?.error = null
    }

    override fun onPostCodeError() {
        val fragmentLayout: ViewGroup?
        val visibleEditText: CustomTextInputLayout?

        when (selectedTabType) {
            ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> {
                fragmentLayout = binding.addressDetailsConstraintLayout
                visibleEditText = binding.detailsPostCodeTextInputLayout
            }

            ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> {
                fragmentLayout = binding.parcelNumberConstraintLayout
                visibleEditText = binding.parcelPostCodeTextInputLayout
            }

            ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> {
                fragmentLayout = binding.addressLinesConstraintLayout
                visibleEditText = binding.postCodeTextInputLayout
            }
        }

        visibleEditText?.error = getString(R.string.postal_code_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = fragmentLayout
        }
    }

    override fun onCityOk() {
        val editText = when (selectedTabType) {
            ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> binding.detailsCityTextInputLayout
            ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> binding.parcelCityTextInputLayout
            ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> binding.cityTextInputLayout
        }

        editText?.error = null
    }

    override fun onCityError() {
        val fragmentLayout: ViewGroup?
        val visibleEditText: CustomTextInputLayout?

        when (selectedTabType) {
            ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> {
                fragmentLayout = binding.addressDetailsConstraintLayout
                visibleEditText = binding.detailsCityTextInputLayout
            }

            ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> {
                fragmentLayout = binding.parcelNumberConstraintLayout
                visibleEditText = binding.parcelCityTextInputLayout
            }

            ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> {
                fragmentLayout = binding.addressLinesConstraintLayout
                visibleEditText = binding.cityTextInputLayout
            }
        }

        visibleEditText?.error = getString(R.string.city_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = fragmentLayout
        }
    }

    override fun onDistrictOk() {
        binding.districtTextInputLayout?.error = null
    }

    /**
     * District exists only in the details tab, so this error and the street, building, staircase,
     * floor and door errors below all target that container.
     */
    override fun onDistrictError() {
        binding.districtTextInputLayout?.error = getString(R.string.district_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.addressDetailsConstraintLayout
        }
    }

    override fun onStreetNameOk() {
        binding.streetNameTextInputLayout?.error = null
    }

    override fun onStreetNameError() {
        binding.streetNameTextInputLayout?.error = getString(R.string.street_name_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.addressDetailsConstraintLayout
        }
    }

    override fun onStreetTypeOk() {
        binding.streetTypeTextInputLayout?.error = null
    }

    override fun onStreetTypeError() {
        binding.streetTypeTextInputLayout?.error = getString(R.string.street_type_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.addressDetailsConstraintLayout
        }
    }

    override fun onStreetNoOk() {
        binding.streetNoTextInputLayout?.error = null
    }

    override fun onStreetNoError() {
        binding.streetNoTextInputLayout?.error = getString(R.string.street_number_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.addressDetailsConstraintLayout
        }
    }

    override fun onBuildingOk() {
        binding.buildingTextInputLayout?.error = null
    }

    override fun onBuildingError() {
        binding.buildingTextInputLayout?.error = getString(R.string.building_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.addressDetailsConstraintLayout
        }
    }

    override fun onStaircaseOk() {
        binding.staircaseTextInputLayout?.error = null
    }

    override fun onStaircaseError() {
        binding.staircaseTextInputLayout?.error = getString(R.string.staircase_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.addressDetailsConstraintLayout
        }
    }

    override fun onFloorOk() {
        binding.floorTextInputLayout?.error = null
    }

    override fun onFloorError() {
        binding.floorTextInputLayout?.error = getString(R.string.floor_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.addressDetailsConstraintLayout
        }
    }

    override fun onDoorOk() {
        binding.doorTextInputLayout?.error = null
    }

    override fun onDoorError() {
        binding.doorTextInputLayout?.error = getString(R.string.door_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.addressDetailsConstraintLayout
        }
    }

    override fun onNoteOk() {
        binding.noteTextInputLayout?.error = null
    }

    /**
     * The note field is shared by every tab, so its error scrolls to the note layout itself rather
     * than to a tab container.
     */
    override fun onNoteError() {
        binding.noteTextInputLayout?.error = getString(R.string.note_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.noteTextInputLayout
        }
    }

    override fun onParcelNumberOk() {
        binding.parcelNumberTextInputLayout?.error = null
    }

    /**
     * Parcel-number errors target the parcel tab's container, and the two address-line errors
     * below target the address-lines container.
     */
    override fun onParcelNumberError() {
        binding.parcelNumberTextInputLayout?.error = getString(R.string.parcel_number_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.parcelNumberConstraintLayout
        }
    }

    override fun onAddressLine1Ok() {
        binding.addressLine1TextInputLayout?.error = null
    }

    override fun onAddressLine1Error() {
        binding.addressLine1TextInputLayout?.error = getString(R.string.address_line_1_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.addressLinesConstraintLayout
        }
    }

    override fun onAddressLine2Ok() {
        binding.addressLine2TextInputLayout?.error = null
    }

    override fun onAddressLine2Error() {
        binding.addressLine2TextInputLayout?.error = getString(R.string.address_line_2_required)

        if (targetViewToScroll == null) {
            targetViewToScroll = binding.addressLinesConstraintLayout
        }
    }
    //endregion

    @Subscribe
    fun onShowInputSuggestionsEvent(event: ShowInputSuggestionsEvent) {
        // Shows the suggestions only if they belong to the text currently in the field. This drops
        // results that arrive for an older query after the user kept typing.
        val barInputValue = binding.streetNameTextInputEditText.text.toString()

        if (event.suggestion == barInputValue) {
            binding.streetNameSuggestionsView.visible()
        }
    }

    @Subscribe
    fun onHideInputSuggestionsEvent(event: HideInputSuggestionsEvent) {
        // Hides the suggestion view on request.
        binding.streetNameSuggestionsView.gone()
    }

    @Subscribe
    fun onInputSuggestionSelectedEvent(event: InputSuggestionSelectedEvent) {
        // The watcher is removed so the setText calls below do not reset isStreetNameSelected or
        // start a new suggestion query.
        binding.streetNameTextInputEditText?.let { it.removeTextChangedListener(streetNameTextChangeListener) }

        // Focus moves before the fields are filled. The street-name focus-lost handler therefore
        // runs first and may clear the text in VALIDATED mode, and the picked name set below then
        // replaces it.
        binding.streetNoTextInputEditText?.let { it.requestFocus() }

        // Only the field types listed in the event are filled, and only when the location has a
        // non-null value for them.
        event.fieldTypes.forEach {
            when (it) {
                LocationFieldType.country -> {
                    event.location.country?.let {
                        binding.countryTextInputEditText?.setText(it)
                    }
                }

                LocationFieldType.ZIPCode -> {
                    event.location.zipCode?.let {
                        binding.postCodeTextInputEditText?.setText(it)
                    }
                }

                LocationFieldType.city -> {
                    event.location.city?.let {
                        binding.cityTextInputEditText?.setText(it)
                    }
                }

                LocationFieldType.district -> {
                    event.location.district?.let {
                        binding.districtTextInputEditText?.setText(it)
                    }
                }

                LocationFieldType.streetName -> {
                    event.location.streetName?.let {
                        binding.streetNameTextInputEditText?.setText(it)
                        // Marks the street name as picked from the suggestions, so the VALIDATED
                        // check keeps it on the next focus loss.
                        isStreetNameSelected = true
                    }
                }

                LocationFieldType.streetType -> {
                    event.location.streetType?.let {
                        binding.streetTypeTextInputEditText?.setText(it)
                    }
                }
            }
        }

        // Puts the watcher back, so later typing again clears the pick and asks for new
        // suggestions.
        binding.streetNameTextInputEditText?.let { it.addTextChangedListener(streetNameTextChangeListener) }

        binding.streetNameSuggestionsView.gone()
    }

    @Subscribe
    fun onDisableScrollEvent(event: DisableScrollEvent) {
        // Turns off scrolling of the form's CustomScrollView when the event arrives;
        // onEnableScrollEvent turns it back on.
        binding.scrollView?.setEnableScrolling(false)
    }

    @Subscribe
    fun onEnableScrollEvent(event: EnableScrollEvent) {
        binding.scrollView?.setEnableScrolling(true)
    }
}
