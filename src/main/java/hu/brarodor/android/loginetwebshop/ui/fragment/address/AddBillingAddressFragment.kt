/*
 * Runs a billing address form in which the user enters a private person or a company address, has
 * it checked by AddBillingAddressViewModel, and then moves on once it is saved. init wires
 * everything in a fixed order: it creates the view model, loads the fragment data and registers
 * this fragment as the listener, and only then sets up the title bar, fields, suggestions and
 * keyboard hiding. The save button turns the edit texts into a BillingAddressFormData and passes
 * it to validateAndSaveAddress. The view model answers through the per-field Ok/Error callbacks,
 * and each error callback claims targetViewToScroll if it is still empty. Post code lookups come
 * back through onLocationReady and onLocationError, while street name suggestions arrive as
 * EventBus events that share isStreetNameSelected and streetNameTextChangeListener with the street
 * name watcher.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.address

import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import hu.brarodor.android.loginetwebshop.coreinterface.enums.LocationFieldType
import hu.brarodor.android.loginetwebshop.coreutil.model.Location
import hu.brarodor.android.loginetwebshop.enumeration.PostCodeInputType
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
import hu.brarodor.android.loginetwebshop.model.configurationModel.address.AddressConfigurationItemModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddAddressFragmentData
import hu.brarodor.android.loginetwebshop.model.validation.BillingAddressFormData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentBillingAddressFormBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.setLength
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher
import hu.brarodor.android.loginetwebshop.ui.adapter.base.SingleItemSpinnerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.BillingAddressFragmentListener
import hu.brarodor.android.loginetwebshop.ui.view.CustomScrollView
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.address.AddBillingAddressViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.InputSuggestionsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements BillingAddressFragmentListener so the view model can report validation, save and
 * location results back to this instance; init hands itself over through
 * viewModel.billingAddressFragmentListener.
 */
class AddBillingAddressFragment() : BaseFragment(), BillingAddressFragmentListener {
    /**
     * Assigned in onCreateView; as a lateinit property, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBillingAddressFormBinding

    /**
     * Set by initPadding to 40% of the screen height, e.g. a 2000 px tall display gives 800. It is
     * applied as the root layout's bottom padding while the street name field has focus, which
     * leaves room to scroll that field up.
     */
    private var paddingBottom = 0
    /**
     * Copied from the post code configuration in initPostCodeField. The post code watcher fires a
     * lookup only when the text length equals this value, so a null value never matches, and
     * setLength then receives 0.
     */
    var postCodeMaxLength: Int? = null
    /**
     * Holds the layout of the first field that reported an error. Each error callback sets it only
     * while it is null, so the earliest one wins; the save handler scrolls to it and clears it
     * afterwards.
     */
    private var targetViewToScroll: TextInputLayout? = null
    private var phoneProviderSpinnerAdapter: SingleItemSpinnerAdapter? = null
    /**
     * Created only in initStreetNameSuggestion; onInputSuggestionSelectedEvent detaches it while
     * filling fields and attaches it again afterwards.
     */
    private lateinit var streetNameTextChangeListener: TextWatcher
    /**
     * True only after a suggestion's street name has been written into the field; every text
     * change sets it back to false. In VALIDATED mode, leaving the field while this is false
     * erases the typed text.
     */
    private var isStreetNameSelected = false
    /**
     * Built in initPadding, which therefore has to run before initTextFields attaches it to the
     * edit texts; otherwise the lateinit read throws.
     */
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener
    lateinit var viewModel: AddBillingAddressViewModel

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) = AddBillingAddressFragment().apply {
            arguments = bundleOf("fragment_data_key" to data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CustomScrollView {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = FragmentBillingAddressFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding is already inflated when init touches the views.
        init()
    }

    override fun onStop() {
        super.onStop()
        // Gives resetKeyboardPadding the root layout and the standard padding_large size when the
        // fragment stops, undoing any enlarged bottom padding left from a focused field.
        resetKeyboardPadding(binding.rootConstraintLayout, resources.getDimensionPixelSize(R.dimen.padding_large))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the ShowCheckoutFlowIndicatorEvent posted in init under the same condition,
        // so the indicator is hidden again when this view goes away.
        if (viewModel.isInCheckoutFlow) {
            EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
        }
    }

    private fun init() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so a recreated view
        // gets the same instance back.
        viewModel = ViewModelProviders.of(this).get(AddBillingAddressViewModel::class.java)
        // fragmentData is replaced only when the arguments carry it; otherwise the view model
        // keeps whatever value it already had.
        arguments?.getParcelable<AddAddressFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }
        // Set before any field setup so that callbacks triggered later, such as location lookups,
        // find this fragment.
        viewModel.billingAddressFragmentListener = this

        bindTitleBar()
        if (viewModel.isInCheckoutFlow) {
            EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
            // Marks BILLING_ADDRESS as the current step of the checkout flow indicator.
            CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.BILLING_ADDRESS)
        }

        if (viewModel.isDefaultAddressSwitchEnabled) {
            binding.defaultAddressConstraintLayout.visible()
        } else {
            binding.defaultAddressConstraintLayout.gone()
        }

        // The delete button is hidden unconditionally on this form.
        binding.deleteAddressButton.gone()

        // Must come before initTextFields, since it creates the shared onFocusChangeListener that
        // the text fields receive.
        initPadding()
        initTextFields()
        initSpinner()
        // The VAT field gets its dash-inserting watcher, numeric keyboard and 13-character limit
        // only when tax number validation is on.
        if (viewModel.isTaxNumberValidationEnabled) {
            initVatCodeField()
        }
        initPostCodeField()
        initCompanySwitch()
        initSaveButton()

        // Pressing the IME done action on the door field triggers the save button's click handler.
        // Returning true consumes that action, while false lets any other action go through normal
        // handling.
        binding.doorTextInputEditText?.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                binding.saveAddressButton?.callOnClick()
                true
            } else {
                false
            }
        }

        if (viewModel.isCitySuggestionFromPostCodeEnabled) {
            initPostCodeSuggestion()
        }
        if (viewModel.config.streetNameSuggestionType != StreetNameSuggestionType.DISABLED) {
            initStreetNameSuggestion()
        }

        // Runs last, once every view it might clear focus from has been set up.
        setKeyboardHiding()
    }

    private fun bindTitleBar() {
        // A logged-in user sees the "add billing address" title; anyone else sees the plain
        // billing address title.
        val title = if (viewModel.isUserLoggedIn) {
            this@AddBillingAddressFragment.getString(R.string.title_add_billing_address)
        } else {
            getString(R.string.title_billing_address)
        }
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(title)
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
        // The built model is posted on EventBus for whichever component subscribes to
        // BindTitleBarEvent; the back arrow delegates to NavigationManager.onBackPressed.
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private fun initPadding() {
        val metrics = DisplayMetrics()
        // A fresh DisplayMetrics starts with heightPixels of 0, so if there is no activity,
        // paddingBottom ends up 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        paddingBottom = (metrics.heightPixels * 0.4).toInt()

        onFocusChangeListener = createOnFocusChangeListener(binding.rootConstraintLayout, resources.getDimensionPixelSize(R.dimen.padding_large), paddingBottom)
    }

    private fun initTextFields() {
        // Each field's configuration is paired with its layout so that the required flag can mark
        // the matching hint.
        viewModel.fieldsConfig.let { configModel ->
            val views: ArrayList<Pair<AddressConfigurationItemModel?, TextInputLayout?>> = arrayListOf(
                configModel.name to binding.recipientNameTextInputLayout,
                configModel.companyName to binding.companyNameTextInputLayout,
                configModel.phoneNumber to binding.phoneNumberTextInputLayout,
                configModel.vatCode to binding.vatCodeTextInputLayout,
                configModel.country to binding.countryTextInputLayout,
                configModel.postCode to binding.postCodeTextInputLayout,
                configModel.city to binding.cityTextInputLayout,
                configModel.district to binding.districtTextInputLayout,
                configModel.streetName to binding.streetNameTextInputLayout,
                configModel.streetType to binding.streetTypeTextInputLayout,
                configModel.streetNo to binding.streetNoTextInputLayout,
                configModel.building to binding.buildingTextInputLayout,
                configModel.staircase to binding.staircaseTextInputLayout,
                configModel.floor to binding.floorTextInputLayout,
                configModel.door to binding.doorTextInputLayout
            )

            // With no companySwitch configuration, the whole company toggle row is hidden and the
            // form stays in private person mode.
            if (configModel.companySwitch == null) {
                binding.companyRelativeLayout?.gone()
            } else {
                binding.companyRelativeLayout?.visible()
            }

            views.forEach { (configModel, textInputLayout) ->
                if (configModel?.required == true) {
                    // A required field's existing hint gets the mandatory postfix string appended
                    // to it.
                    textInputLayout?.hint = "${textInputLayout?.hint}${getString(R.string.hint_mandatory_postfix)}"
                }
            }

            // The street name edit text is left out here on purpose, because
            // initStreetNameSuggestion gives it its own focus listener.
            val textInputEditText = arrayOf(
                binding.recipientNameTextInputEditText,
                binding.companyNameTextInputEditText,
                binding.phoneNumberTextInputEditText,
                binding.vatCodeTextInputEditText,
                binding.countryTextInputEditText,
                binding.postCodeTextInputEditText,
                binding.cityTextInputEditText,
                binding.districtTextInputEditText,
                binding.streetTypeTextInputEditText,
                binding.streetNoTextInputEditText,
                binding.buildingTextInputEditText,
                binding.staircaseTextInputEditText,
                binding.floorTextInputEditText,
                binding.doorTextInputEditText
            )

            textInputEditText.forEach { it?.onFocusChangeListener = onFocusChangeListener }
        }
    }

    private fun initSpinner() {
        context?.let {
            // The spinner items come from R.array.phone_numbers, and the selected item becomes the
            // middle part of the number built by createPhoneNumber. Setup is skipped when there is
            // no context.
            phoneProviderSpinnerAdapter = SingleItemSpinnerAdapter(it, R.layout.spinner_single_item, resources.getStringArray(R.array.phone_numbers))
            binding.phoneNumberProviderSpinner?.adapter = phoneProviderSpinnerAdapter
        }
    }

    private fun setKeyboardHiding() {
        // Tapping empty space on the root hides the keyboard and clears focus. This also runs the
        // focused field's focus-lost handler, e.g. the street name check in VALIDATED mode.
        binding.rootConstraintLayout?.setOnClickListener {
            it.hideSoftKeyboard()
            activity?.currentFocus?.clearFocus()
        }
    }

    private fun initPostCodeField() {
        postCodeMaxLength = viewModel.config.postCodeConfigurationModel.maxLength
        val inputType = viewModel.config.postCodeConfigurationModel.inputType
        binding.postCodeTextInputEditText?.apply {
            setLength(postCodeMaxLength ?: 0)
            // When is used here as an expression over an enum, so it must cover every
            // PostCodeInputType; a new constant will not compile until a branch is added for it.
            this.inputType = when (inputType) {
                PostCodeInputType.ANYTHING -> InputType.TYPE_CLASS_TEXT
                PostCodeInputType.ONLY_NUMBER -> InputType.TYPE_CLASS_NUMBER
            }
        }
    }

    private fun initPostCodeSuggestion() {
        // The watcher is attached through post, so it is registered on a later pass of the main
        // thread's message queue, after the current setup finishes.
        binding.postCodeTextInputEditText?.post {
            binding.postCodeTextInputEditText?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Looks up the location once the post code is complete
                    if (s.length == postCodeMaxLength) {
                        // E.g. with a max length of 4, typing "123" does nothing and the fourth
                        // digit triggers getLocation("1234"). The result returns through
                        // onLocationReady or onLocationError.
                        viewModel.getLocation(s.toString())
                    }
                }
            })
        }
    }

    private fun initVatCodeField() {
        binding.vatCodeTextInputEditText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Inserts a dash before the last typed digit at the group boundaries of the tax number
                if (s.length == 9 && start == 8 || s.length == 11 && start == 10) {
                    binding.vatCodeTextInputEditText?.let {
                        // Typing the ninth digit of "123456789" (start 8) rewrites it as
                        // "12345678-9". Typing one more digit gives 11 characters at start 10,
                        // which becomes "12345678-9-1", and the 13-character filter then leaves
                        // room for one last digit. The setText call re-enters this watcher with
                        // start 0, so neither condition matches again and the edit does not loop.
                        val text = s.subSequence(0, s.length - 1).toString() + "-" + s[s.length - 1]
                        it.setText(text)
                        // Moves the cursor to the end, because setText would otherwise leave it at
                        // the start.
                        it.setSelection(it.text?.length ?: 0)
                    }
                }
            }
        })

        binding.vatCodeTextInputEditText?.let {
            it.inputType = InputType.TYPE_CLASS_NUMBER
            // 13 characters is exactly the longest formatted value: eight digits, a dash, one
            // digit, a dash and two digits.
            it.filters = arrayOf(InputFilter.LengthFilter(13))
        }
    }

    private fun initStreetNameSuggestion() {
        streetNameTextChangeListener = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit, even re-typing a suggested name, means the text no longer counts as
                // selected.
                isStreetNameSelected = false
                if (s.isNotEmpty()) {
                    // Suggestions are requested for the current text together with location data
                    // built from the private person form. That form carries country, post code,
                    // city and the other address fields already entered, but no company fields.
                    binding.streetNameSuggestionsView?.refreshSuggestions(s.toString(), viewModel.createLocationData(createPrivatePersonAddressFormData()))
                } else {
                    // Clearing the field hides the suggestion list instead of querying with an
                    // empty string.
                    binding.streetNameSuggestionsView.gone()
                }
            }
        }

        val model = ViewModelProviders.of(this).get(InputSuggestionsViewModel::class.java)
        binding.streetNameSuggestionsView?.run {
            // The suggestion view is bound so that a chosen entry fills both the street name and
            // the street type.
            bind(model, arrayListOf(LocationFieldType.streetName, LocationFieldType.streetType))
        }

        binding.streetNameTextInputEditText?.post {
            binding.streetNameTextInputEditText?.addTextChangedListener(streetNameTextChangeListener)
            // On focus, the bottom padding is enlarged only when it is not already set, and the
            // scroll is posted so it runs after the new padding has been laid out. E.g. a layout
            // top of 900 with a root top padding of 32 scrolls to 868.
            binding.streetNameTextInputEditText?.setOnFocusChangeListener { _, isFocused ->
                if (isFocused) {
                    if (binding.rootConstraintLayout?.paddingBottom != paddingBottom) {
                        binding.rootConstraintLayout?.setPadding(binding.rootConstraintLayout.paddingLeft, binding.rootConstraintLayout.paddingTop, binding.rootConstraintLayout.paddingRight, paddingBottom)
                    }
                    binding.rootConstraintLayout?.post {
                        val top = binding.streetNameTextInputLayout.top
                        binding.scrollView?.smoothScrollTo(0, top - (binding.rootConstraintLayout?.paddingTop ?: 0))
                    }
                } else {
                    // On losing focus, the standard padding returns and the suggestions are
                    // hidden. In VALIDATED mode, text not picked from a suggestion is erased; that
                    // setText re-fires the watcher, which hides the list again because the text is
                    // now empty.
                    binding.rootConstraintLayout?.setPadding(binding.rootConstraintLayout.paddingLeft, binding.rootConstraintLayout.paddingTop, binding.rootConstraintLayout.paddingRight, resources.getDimensionPixelSize(R.dimen.padding_large))
                    binding.streetNameSuggestionsView.gone()
                    if (viewModel.config.streetNameSuggestionType == StreetNameSuggestionType.VALIDATED && !isStreetNameSelected) {
                        binding.streetNameTextInputEditText?.setText("")
                    }
                }
            }
        }
    }

    private fun initCompanySwitch() {
        // The first call applies the switch's current state, such as one restored by the view, and
        // the listener then keeps the form in step with every toggle.
        val isCompanyAddress = binding.companySwitch?.isChecked == true
        setFormState(isCompanyAddress)
        binding.companySwitch?.setOnCheckedChangeListener { _, isChecked: Boolean ->
            setFormState(isChecked)
        }
    }

    private fun initSaveButton() {
        binding.saveAddressButton?.setOnClickListener {
            // Focus is cleared first so the street name focus-lost handler, which may erase an
            // unselected name in VALIDATED mode, runs before the field values are read.
            binding.streetNameTextInputEditText?.clearFocus()
            val formData = if (binding.companySwitch?.isChecked == true) {
                createCompanyAddressFormData()
            } else {
                createPrivatePersonAddressFormData()
            }

            // The error callbacks run while this call validates, and targetViewToScroll is read
            // right after it returns. A true result starts the button animation, which
            // onAddressSaved or onAddressSaveError later ends.
            val result = viewModel.validateAndSaveAddress(
                resources,
                viewModel.isTaxNumberValidationEnabled,
                formData
            )

            if (result) {
                binding.saveAddressButton?.startAnimation()
            } else {
                targetViewToScroll?.let {
                    val offset = resources.getDimensionPixelSize(R.dimen.input_form_scroll_offset)
                    val top = it.top

                    // Worked example: with an offset of 100 px, a field at top 500 scrolls to 400.
                    // A field at top 80 scrolls to 0, so the scroll position never goes below zero.
                    binding.scrollView.smoothScrollTo(0, if (top > offset) top - offset else 0)
                    targetViewToScroll = null
                }
            }
        }
    }

    private fun setFormState(isCompanyAddress: Boolean) {
        // Company mode shows the company name, VAT field and company description, and swaps the
        // section heading; private mode hides all four again.
        if (isCompanyAddress) {
            binding.personalDataTitleTextView?.text = getText(R.string.company_info)
            binding.companyNameTextInputLayout.visible()
            binding.vatCodeTextInputLayout.visible()
            binding.companyDescriptionIconImageView.visible()
            binding.companyAddressDescriptionTextView.visible()
        } else {
            binding.personalDataTitleTextView?.text = getText(R.string.private_person_datas)
            binding.companyNameTextInputLayout.gone()
            binding.vatCodeTextInputLayout.gone()
            binding.companyDescriptionIconImageView.gone()
            binding.companyAddressDescriptionTextView.gone()
        }
    }

    /**
     * Called only when the company switch is checked; it is the only builder that fills
     * companyName and vatCode.
     */
    private fun createCompanyAddressFormData(): BillingAddressFormData {
        return BillingAddressFormData(
            isCompany = true,
            name = getStringFromEditText(binding.recipientNameTextInputEditText),
            phoneNumber = createPhoneNumber(),
            companyName = getStringFromEditText(binding.companyNameTextInputEditText),
            vatCode = getStringFromEditText(binding.vatCodeTextInputEditText),
            country = getStringFromEditText(binding.countryTextInputEditText),
            ZIPCode = getStringFromEditText(binding.postCodeTextInputEditText),
            city = getStringFromEditText(binding.cityTextInputEditText),
            district = getStringFromEditText(binding.districtTextInputEditText),
            streetName = getStringFromEditText(binding.streetNameTextInputEditText),
            streetType = getStringFromEditText(binding.streetTypeTextInputEditText),
            streetNo = getStringFromEditText(binding.streetNoTextInputEditText),
            building = getStringFromEditText(binding.buildingTextInputEditText),
            staircase = getStringFromEditText(binding.staircaseTextInputEditText),
            floor = getStringFromEditText(binding.floorTextInputEditText),
            door = getStringFromEditText(binding.doorTextInputEditText),
            isDefaultAddress = binding.defaultAddressCheckBox?.isChecked == true
        )
    }

    /**
     * Also used by the street name watcher to supply the location context for suggestions, so it
     * must stay callable at any time while the view exists.
     */
    private fun createPrivatePersonAddressFormData(): BillingAddressFormData {
        return BillingAddressFormData(
            isCompany = false,
            name = getStringFromEditText(binding.recipientNameTextInputEditText),
            phoneNumber = createPhoneNumber(),
            country = getStringFromEditText(binding.countryTextInputEditText),
            ZIPCode = getStringFromEditText(binding.postCodeTextInputEditText),
            city = getStringFromEditText(binding.cityTextInputEditText),
            district = getStringFromEditText(binding.districtTextInputEditText),
            streetName = getStringFromEditText(binding.streetNameTextInputEditText),
            streetType = getStringFromEditText(binding.streetTypeTextInputEditText),
            streetNo = getStringFromEditText(binding.streetNoTextInputEditText),
            building = getStringFromEditText(binding.buildingTextInputEditText),
            staircase = getStringFromEditText(binding.staircaseTextInputEditText),
            floor = getStringFromEditText(binding.floorTextInputEditText),
            door = getStringFromEditText(binding.doorTextInputEditText),
            isDefaultAddress = binding.defaultAddressCheckBox?.isChecked == true
        )
    }

    private fun getStringFromEditText(editText: CustomTextInputEditText?): String? {
        // A missing view and an empty field both give null, so the form data cannot tell them
        // apart; text that holds only spaces is passed through unchanged.
        return if (editText?.text.isNullOrEmpty()) {
            null
        } else {
            editText?.text?.toString()
        }
    }

    /**
     * Joins the country code label, the selected spinner item and the typed digits with no
     * separators, e.g. "+1", "20" and "555" give "+120555".
     */
    private fun createPhoneNumber() = "${binding.countryCodeTextView?.text}${binding.phoneNumberProviderSpinner?.selectedItem}${binding.phoneNumberTextInputEditText?.text}"

    /**
     * Called by onLocationReady before the city is filled in. Clearing the street name fires its
     * watcher, which hides the suggestions and resets isStreetNameSelected.
     */
    private fun emptyStreetRelatedFields() {
        binding.streetNameTextInputEditText?.setText("")
        binding.streetTypeTextInputEditText?.setText("")
        binding.streetNoTextInputEditText?.setText("")
    }

    override fun onAddressSaved() {
        // Every UI step is skipped once the fragment is no longer added, so a late result neither
        // touches the views nor navigates.
        if (isAdded) {
            binding.saveAddressButton?.endAnimation()
            // From checkout, a logged-in user first has one back-stack entry cleared and then
            // moves to the next checkout step. From profile, the user goes to the profile screen,
            // and any other origin just goes back.
            when (viewModel.fragmentData.addressesOrigin) {
                AddressesOrigin.CHECKOUT_FLOW -> {
                    if (viewModel.isUserLoggedIn) {
                        NavigationManager.clearBackFromFragNav(1)
                    }
                    CheckoutFlowNavigationManager.next()
                }
                AddressesOrigin.PROFILE -> {
                    NavigationManager.navigateToProfile()
                }
                else -> NavigationManager.onBackPressed()
            }
        }
    }

    override fun onAddressSaveError(errorMessage: String?) {
        if (isAdded) {
            binding.saveAddressButton?.endAnimation()
            // The button animation stops before the view model's message is shown as a dialog.
            errorMessage.showAsDialog(context)
        }
    }

    override fun onLocationReady(location: Location) {
        if (isAdded) {
            emptyStreetRelatedFields()
            binding.cityTextInputEditText?.setText(location.city)

            // The district is filled only when it differs from the city, compared
            // case-sensitively; e.g. city "X" with district "X" empties the district, while
            // district "Y" is written in.
            if (!location.district.equals(other = location.city, ignoreCase = false)) {
                binding.districtTextInputEditText?.apply {
                    setText(location.district)
                }
            } else {
                binding.districtTextInputEditText?.apply {
                    setText("")
                }
            }
        }
    }

    override fun onLocationError() {
        if (isAdded) {
            // This shares the error slot with onPostCodeError, so whichever runs last decides the
            // message shown.
            binding.postCodeTextInputLayout?.error = getString(R.string.bad_postal_code)
            // Because only the save handler clears it, a target set by a lookup outside saving
            // stays until the next failed save scrolls to it.
            if (targetViewToScroll == null) {
                targetViewToScroll = binding.postCodeTextInputLayout
            }
        }
    }

    /**
     * Each Ok callback clears its field's error. Its Error partner sets the message and claims the
     * scroll target only when no earlier field has claimed it.
     */
    override fun onNameOk() {
        binding.recipientNameTextInputLayout?.error = null
    }

    override fun onNameError() {
        binding.recipientNameTextInputLayout?.error = getString(R.string.name_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.recipientNameTextInputLayout
        }
    }

    override fun onCompanyNameOk() {
        binding.companyNameTextInputLayout?.error = null
    }

    override fun onCompanyNameError() {
        binding.companyNameTextInputLayout?.error = getString(R.string.company_name_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.companyNameTextInputLayout
        }
    }

    override fun onPhoneNumberOk() {
        binding.phoneNumberTextInputLayout?.error = null
    }

    override fun onPhoneNumberError() {
        binding.phoneNumberTextInputLayout?.error = getString(R.string.phone_number_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.phoneNumberTextInputLayout
        }
    }

    override fun onVatCodeOk() {
        binding.vatCodeTextInputLayout?.error = null
    }

    /**
     * An empty VAT field and a badly formatted one get separate messages but share one layout and
     * one scroll target.
     */
    override fun onVatCodeEmpty() {
        binding.vatCodeTextInputLayout?.error = getString(R.string.vat_number_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.vatCodeTextInputLayout
        }
    }

    override fun onVatCodeFormatError() {
        binding.vatCodeTextInputLayout?.error = getString(R.string.wrong_vat_number)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.vatCodeTextInputLayout
        }
    }

    override fun onCountryOk() {
        binding.countryTextInputLayout?.error = null
    }

    override fun onCountryError() {
        binding.countryTextInputLayout?.error = getString(R.string.country_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.countryTextInputLayout
        }
    }

    override fun onPostCodeOk() {
        binding.postCodeTextInputLayout?.error = null
    }

    /**
     * The required-field message here shares its slot with the bad_postal_code message from
     * onLocationError.
     */
    override fun onPostCodeError() {
        binding.postCodeTextInputLayout?.error = getString(R.string.postal_code_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.postCodeTextInputLayout
        }
    }

    override fun onCityOk() {
        binding.cityTextInputLayout?.error = null
    }

    override fun onCityError() {
        binding.cityTextInputLayout?.error = getString(R.string.city_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.cityTextInputLayout
        }
    }

    override fun onDistrictOk() {
        binding.districtTextInputLayout?.error = null
    }

    override fun onDistrictError() {
        binding.districtTextInputLayout?.error = getString(R.string.district_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.districtTextInputLayout
        }
    }

    override fun onStreetNameOk() {
        binding.streetNameTextInputLayout?.error = null
    }

    override fun onStreetNameError() {
        binding.streetNameTextInputLayout?.error = getString(R.string.street_name_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.streetNameTextInputLayout
        }
    }

    override fun onStreetTypeOk() {
        binding.streetTypeTextInputLayout?.error = null
    }

    override fun onStreetTypeError() {
        binding.streetTypeTextInputLayout?.error = getString(R.string.street_type_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.streetTypeTextInputLayout
        }
    }

    override fun onStreetNoOk() {
        binding.streetNoTextInputLayout?.error = null
    }

    override fun onStreetNoError() {
        binding.streetNoTextInputLayout?.error = getString(R.string.street_number_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.streetNoTextInputLayout
        }
    }

    override fun onBuildingOk() {
        binding.buildingTextInputLayout?.error = null
    }

    override fun onBuildingError() {
        binding.buildingTextInputLayout?.error = getString(R.string.building_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.buildingTextInputLayout
        }
    }

    override fun onStaircaseOk() {
        binding.staircaseTextInputLayout?.error = null
    }

    override fun onStaircaseError() {
        binding.staircaseTextInputLayout?.error = getString(R.string.staircase_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.staircaseTextInputLayout
        }
    }

    override fun onFloorOk() {
        binding.floorTextInputLayout?.error = null
    }

    override fun onFloorError() {
        binding.floorTextInputLayout?.error = getString(R.string.floor_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.floorTextInputLayout
        }
    }

    override fun onDoorOk() {
        binding.doorTextInputLayout?.error = null
    }

    override fun onDoorError() {
        binding.doorTextInputLayout?.error = getString(R.string.door_required)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.doorTextInputLayout
        }
    }

    @Subscribe
    fun onShowInputSuggestionsEvent(event: ShowInputSuggestionsEvent) {
        // The list is shown only when the event's suggestion matches the current street name text,
        // so results for text that has since changed stay hidden.
        val suggestion = event.suggestion
        if (suggestion == binding.streetNameTextInputEditText.text.toString()) {
            binding.streetNameSuggestionsView.visible()
        }
    }

    @Subscribe
    fun onHideInputSuggestionsEvent(event: HideInputSuggestionsEvent) {
        // Also hides the list when suggestions are withdrawn while the field still has focus.
        binding.streetNameSuggestionsView.gone()
    }

    @Subscribe
    fun onInputSuggestionSelectedEvent(event: InputSuggestionSelectedEvent) {
        // The watcher is detached so that the setText calls below neither request new suggestions
        // nor reset isStreetNameSelected.
        binding.streetNameTextInputEditText?.removeTextChangedListener(streetNameTextChangeListener)
        // Moving focus first runs the street name focus-lost handler, which in VALIDATED mode may
        // erase the text; the loop below then writes the chosen name back.
        binding.streetNoTextInputEditText?.requestFocus()
        // Only the requested field types are copied, and only when the location holds a non-null
        // value; any other type is ignored.
        for (type in event.fieldTypes) {
            when (type) {
                LocationFieldType.country -> {
                    val country = event.location.country
                    if (country != null) {
                        binding.countryTextInputEditText?.setText(country)
                    }
                }
                LocationFieldType.ZIPCode -> {
                    val postCode = event.location.zIPCode
                    if (postCode != null) {
                        binding.postCodeTextInputEditText?.setText(postCode)
                    }
                }
                LocationFieldType.city -> {
                    val city = event.location.city
                    if (city != null) {
                        binding.cityTextInputEditText?.setText(city)
                    }
                }
                LocationFieldType.district -> {
                    val district = event.location.district
                    if (district != null) {
                        binding.districtTextInputEditText?.setText(district)
                    }
                }
                LocationFieldType.streetName -> {
                    val streetName = event.location.streetName
                    if (streetName != null) {
                        binding.streetNameTextInputEditText?.setText(streetName)
                        // Marks the name as picked from a suggestion, so the VALIDATED focus-lost
                        // check keeps it.
                        isStreetNameSelected = true
                    }
                }
                LocationFieldType.streetType -> {
                    val streetType = event.location.streetType
                    if (streetType != null) {
                        binding.streetTypeTextInputEditText?.setText(streetType)
                    }
                }
                else -> {
                }
            }
        }
        // Reattached only after every field is filled, so later typing again refreshes suggestions
        // and clears the selection flag.
        binding.streetNameTextInputEditText?.addTextChangedListener(streetNameTextChangeListener)
        binding.streetNameSuggestionsView.gone()
    }

    @Subscribe
    fun onDisableScrollEvent(event: DisableScrollEvent) {
        // Turns off scrolling of the custom scroll view until an EnableScrollEvent arrives.
        binding.scrollView?.setEnableScrolling(false)
    }

    @Subscribe
    fun onEnableScrollEvent(event: EnableScrollEvent) {
        // Turns scrolling back on after a DisableScrollEvent.
        binding.scrollView?.setEnableScrolling(true)
    }
}
