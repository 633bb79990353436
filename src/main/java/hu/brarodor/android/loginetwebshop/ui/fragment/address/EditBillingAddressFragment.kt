/*
 * Drives a form for editing an existing billing address: it fills the fields from the view model's
 * billing address LiveData, validates and saves through the view model, and offers deletion. The
 * view model reports back through the BillingAddressFragmentListener callbacks. These set or clear
 * per-field errors and remember the first failing field, so the save handler can scroll to it.
 * Setup runs in a fixed order from onActivityCreated: the view model and its fragment data first,
 * then padding, text fields, spinner and keyboard hiding. init(itemModel) fills the form and wires
 * per-field behaviour whenever the observer's callback hands it an item model. Street name
 * suggestions and post code lookups are switched on by configuration, and suggestion views talk to
 * the form partly through EventBus events handled at the bottom of the class.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputLayout

import hu.brarodor.android.loginetwebshop.coreinterface.enums.LocationFieldType
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreutil.model.Location
import hu.brarodor.android.loginetwebshop.enumeration.PostCodeInputType
import hu.brarodor.android.loginetwebshop.enumeration.StreetNameSuggestionType
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.DisableScrollEvent
import hu.brarodor.android.loginetwebshop.event.EnableScrollEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.HideInputSuggestionsEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.InputSuggestionSelectedEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.ShowInputSuggestionsEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.EditAddressFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.EditBillingAddressItemModel
import hu.brarodor.android.loginetwebshop.model.validation.BillingAddressFormData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentBillingAddressFormBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.setLength
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher
import hu.brarodor.android.loginetwebshop.ui.adapter.base.SingleItemSpinnerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.BillingAddressFragmentListener
import hu.brarodor.android.loginetwebshop.ui.view.CustomScrollView
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.address.EditBillingAddressViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.InputSuggestionsViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Bundle key shared by newInstance, which stores the fragment data, and init, which reads it back.
 */
private const val FRAGMENT_DATA_KEY = "fragment_data_key"

/**
 * Screen for one billing address. It is itself the listener that receives the view model's
 * validation, save, delete and location results, and it subscribes to EventBus events for
 * suggestions and scrolling.
 */
class EditBillingAddressFragment : BaseFragment(), BillingAddressFragmentListener {

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable): EditBillingAddressFragment {
            return EditBillingAddressFragment().apply {
                arguments = bundleOf(
                    FRAGMENT_DATA_KEY to data
                )
            }
        }
    }

    /**
     * First field layout that reported an error since the last failed save. Each error callback
     * sets it only while it is null, so the earliest one wins, and the save handler clears it
     * after scrolling.
     */
    private var targetViewToScroll: TextInputLayout? = null
    internal lateinit var binding: FragmentBillingAddressFormBinding
    internal lateinit var viewModel: EditBillingAddressViewModel
    /**
     * Copied from the post code configuration in initPostCodeField. The post code watcher compares
     * the typed length against it, so while it is null no lookup is triggered.
     */
    internal var postCodeMaxLength: Int? = null

    private var phoneProviderSpinnerAdapter: SingleItemSpinnerAdapter? = null
    /**
     * Bottom padding in pixels, applied while the street name field has focus. initPadding sets it
     * to 40% of the display height.
     */
    private var paddingBottom: Int = 0
    private lateinit var streetNameTextChangeListener: TextWatcher
    /**
     * True only after a suggestion was picked and before the next text change. In VALIDATED mode
     * the street name is cleared on focus loss unless this is set.
     */
    private var isStreetNameSelected = false
    /**
     * Shared focus listener for most edit texts. It is lateinit and assigned in initPadding, so
     * initPadding has to run before initTextFields reads it.
     */
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener
    /**
     * Null addresses are skipped. Otherwise the view model turns the address into an item model,
     * and the callback fills the form with it.
     */
    private val billingInfoObserver = Observer<BillingAddress> { billingAddress ->
        billingAddress?.let {
            viewModel.createItemModelBasedOnBillingInfo(it) { itemModel ->
                init(itemModel)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CustomScrollView {
        binding = FragmentBillingAddressFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onStop() {
        super.onStop()
        // Passes the root layout and padding_large to resetKeyboardPadding, the same bottom
        // padding the street name focus-lost branch restores.
        resetKeyboardPadding(binding.rootConstraintLayout,
            resources.getDimensionPixelSize(R.dimen.padding_large))
    }

    private fun init() {
        // The view model must exist before anything below, since every later step reads it.
        viewModel = ViewModelProviders.of(this).get(EditBillingAddressViewModel::class.java)
        arguments?.let {
            val data = it.getParcelable<EditAddressFragmentData>(FRAGMENT_DATA_KEY)
            // fragmentData is set before initLiveData runs and before the observer is attached; if
            // the argument is missing, the previous value stays.
            data?.let { viewModel.fragmentData = it }
        }
        // Registers this fragment as the receiver of the view model's callbacks.
        viewModel.billingAddressFragmentListener = this
        bindTitleBar(getString(R.string.title_edit_billing_address))
        viewModel.initLiveData()
        viewModel.billingAddressLiveData.reObserve(this, billingInfoObserver)

        // Order matters: initPadding assigns onFocusChangeListener, which initTextFields then
        // hands to the edit texts.
        initPadding()
        initTextFields()
        initSpinner()
        setKeyboardHiding()
        // The default address row is shown only when the view model enables it. Both form data
        // builders still read the checkbox either way.
        if (viewModel.isDefaultAddressSwitchEnabled()) {
            binding.defaultAddressConstraintLayout.visible()
        } else {
            binding.defaultAddressConstraintLayout.gone()
        }
    }

    private fun bindTitleBar(title: String) {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(title)
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener {
                // The back arrow goes through NavigationManager, the same route used after a
                // successful save or delete.
                NavigationManager.onBackPressed()
            }
            .build()
        // The title bar is not touched directly; the model is posted as a BindTitleBarEvent for
        // whichever subscriber handles it.
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initPadding() {
        val displayMetrics = DisplayMetrics()
        // If there is no activity, the metrics keep their default height of 0, so paddingBottom
        // becomes 0. Otherwise, for example, a 2000 px tall display gives 2000 * 0.4 = 800 px.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        paddingBottom = (displayMetrics.heightPixels * .4).toInt()
        // Built from the root layout, the normal padding_large and the enlarged paddingBottom.
        onFocusChangeListener =
            createOnFocusChangeListener(
                binding.rootConstraintLayout,
                resources.getDimensionPixelSize(R.dimen.padding_large),
                paddingBottom
            )
    }

    /**
     * Fills every field from the item model, then wires the per-field behaviour. A null model
     * leaves the texts empty. It runs for each model the observer's callback delivers.
     */
    internal fun init(editAddressItemModel: EditBillingAddressItemModel?) {
        binding.recipientNameTextInputEditText?.setText(editAddressItemModel?.name)
        binding.companyNameTextInputEditText?.setText(editAddressItemModel?.companyName)
        // A -1 position means the stored provider is not in the adapter, and a missing adapter
        // gives null. Both cases fall back to the first item, index 0.
        binding.phoneNumberProviderSpinner?.setSelection(
            phoneProviderSpinnerAdapter?.getPosition(editAddressItemModel?.phoneNumberProvider).takeIf {
                it != -1
            } ?: 0
        )
        binding.phoneNumberTextInputEditText?.setText(editAddressItemModel?.phoneNumber)
        binding.countryTextInputEditText?.setText(editAddressItemModel?.country)
        binding.postCodeTextInputEditText?.setText(editAddressItemModel?.ZIPCode)
        binding.vatCodeTextInputEditText?.setText(editAddressItemModel?.vatCode)
        binding.cityTextInputEditText?.setText(editAddressItemModel?.city)
        binding.streetNameTextInputEditText?.setText(editAddressItemModel?.streetName)
        binding.streetTypeTextInputEditText?.setText(editAddressItemModel?.streetType)
        binding.streetNoTextInputEditText?.setText(editAddressItemModel?.streetNo)
        binding.districtTextInputEditText?.setText(editAddressItemModel?.district)
        binding.buildingTextInputEditText?.setText(editAddressItemModel?.building)
        binding.staircaseTextInputEditText?.setText(editAddressItemModel?.staircase)
        binding.floorTextInputEditText?.setText(editAddressItemModel?.floor)
        binding.doorTextInputEditText?.setText(editAddressItemModel?.door)

        // Sets the switch, title and company fields to match the stored address before
        // initCompanySwitch attaches its listener below.
        if (editAddressItemModel?.isCompanyInfoAvailable == true) {
            binding.companySwitch?.isChecked = true
            binding.personalDataTitleTextView?.setText(getText(R.string.company_info))
            binding.companyNameTextInputLayout?.visible()
            binding.vatCodeTextInputLayout?.visible()
        } else {
            binding.companySwitch?.isChecked = false
            binding.personalDataTitleTextView?.setText(getText(R.string.private_person_datas))
            binding.companyNameTextInputLayout?.gone()
            binding.vatCodeTextInputLayout?.gone()
        }
        // The VAT field's hyphen formatting, numeric keyboard and 13 character limit apply only
        // when tax number validation is enabled.
        if (viewModel.isTaxNumberValidationEnabled()) {
            initVatCodeField()
        }
        initCompanySwitch()
        initSaveButton()
        initPostCodeField()
        // Post code to city lookup and street name suggestions are each switched on or off by the
        // view model's config.
        if (viewModel.isCitySuggestionFromPostCodeEnabled()) {
            initPostCodeSuggestion()
        }
        if (viewModel.config.streetNameSuggestionType != StreetNameSuggestionType.DISABLED) {
            initStreetNameSuggestion()
        }
        // The delete button is always shown on this edit screen.
        binding.deleteAddressButton.visible()
        binding.deleteAddressButton?.setOnClickListener {
            val message = resources.getString(R.string.delete_confirmation_question)
            // Deletion starts only after the user confirms. The button's animation is ended by
            // onDeleteSuccess or onDeleteError.
            DialogManager.confirmationDialog(context, message) {
                binding.deleteAddressButton?.startAnimation()
                viewModel.deleteAddress()
            }
        }
        // Pressing Done on the door field, the last one, acts as a tap on Save. Returning true
        // marks the action as handled; any other action is left to default handling.
        binding.doorTextInputEditText?.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.saveAddressButton?.callOnClick()
                true
            } else {
                false
            }
        }
    }

    private fun setKeyboardHiding() {
        // Tapping empty space hides the keyboard and clears focus, which also runs the focus-lost
        // branches of the field listeners.
        binding.rootConstraintLayout?.setOnClickListener {
            it.hideSoftKeyboard()
            activity?.currentFocus?.clearFocus()
        }
    }

    /**
     * Formats the VAT code while it is typed and limits it to a numeric keyboard and 13
     * characters.
     */
    private fun initVatCodeField() {
        binding.vatCodeTextInputEditText?.apply {

            addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Inserts a hyphen before the last typed digit at the tax number's separator positions
                    val hyphenPosition = when (charSequence.length) {
                        // Trace: after eight digits, a ninth typed at start 8 gives length 9, so
                        // the text becomes "12345678-9" (length 10). The next digit lands at start
                        // 10 with length 11 and becomes "12345678-9-1". One more digit reaches the
                        // 13 character limit.
                        9 -> 8
                        11 -> 10
                        else -> -1
                    }
                    if (start == hyphenPosition) {
                        binding.vatCodeTextInputEditText?.let {
                            val textBeforeHyphen = charSequence.subSequence(0, charSequence.length - 1)
                            val lastChar = charSequence[charSequence.length - 1]
                            // setText calls this watcher again, but the new length is 10 or 12,
                            // which maps to -1, so it does not recurse. The cursor is then moved
                            // to the end.
                            it.setText("$textBeforeHyphen-$lastChar")
                            it.setSelection(it.text?.length ?: 0)
                        }
                    }
                }
            })
            inputType = InputType.TYPE_CLASS_NUMBER
            // Assigning filters replaces any existing ones with a single 13 character limit: 11
            // digits plus the two inserted hyphens.
            filters =
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(13)
                )
        }
    }

    /**
     * Sets up live street name suggestions, plus the padding, scrolling and clearing that go with
     * focusing the street name field.
     */
    private fun initStreetNameSuggestion() {
        streetNameTextChangeListener = object : SimpleTextWatcher() {
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit, including typing over a picked suggestion, makes the name count as not
                // selected again.
                isStreetNameSelected = false
                if (charSequence.isNotEmpty()) {
                    // Suggestions are refreshed with the typed text plus location data built from
                    // the private person form data. An empty field hides the suggestions instead.
                    binding.streetNameSuggestionsView?.refreshSuggestions(
                        charSequence.toString(),
                        viewModel.createLocationData(createPrivatePersonAddressFormData())
                    )
                } else {
                    binding.streetNameSuggestionsView.gone()
                }
            }
        }
        val suggestionViewModel = ViewModelProviders.of(this).get(InputSuggestionsViewModel::class.java)
        // The suggestions view is bound to the InputSuggestionsViewModel and given the street name
        // and street type field types.
        binding.streetNameSuggestionsView?.bind(suggestionViewModel, arrayListOf(
            LocationFieldType.streetName, LocationFieldType.streetType))

        // Both listeners are attached in a posted runnable, after init's setText calls have run.
        // Prefilling the field therefore neither refreshes suggestions nor resets
        // isStreetNameSelected.
        binding.streetNameTextInputEditText?.post {
            binding.streetNameTextInputEditText?.addTextChangedListener(streetNameTextChangeListener)
            binding.streetNameTextInputEditText?.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // On focus, the bottom padding grows to paddingBottom, leaving room below the
                    // field for the suggestions list.
                    if (binding.rootConstraintLayout?.paddingBottom != paddingBottom) {
                        binding.rootConstraintLayout?.setPadding(
                            binding.rootConstraintLayout.paddingLeft,
                            binding.rootConstraintLayout.paddingTop,
                            binding.rootConstraintLayout.paddingRight,
                            paddingBottom
                        )
                    }
                    // The scroll is posted so it runs after the padding change is laid out. It
                    // moves the field's top to the root layout's top padding.
                    binding.rootConstraintLayout?.post {
                        val scrollTo = binding.streetNameTextInputLayout.top
                        binding.scrollView?.smoothScrollTo(
                            0,
                            scrollTo - (binding.rootConstraintLayout?.paddingTop ?: 0)
                        )
                    }

                } else {
                    // On focus loss, the padding returns to padding_large and the suggestions are
                    // hidden.
                    binding.rootConstraintLayout?.setPadding(
                        binding.rootConstraintLayout.paddingLeft,
                        binding.rootConstraintLayout.paddingTop,
                        binding.rootConstraintLayout.paddingRight,
                        resources.getDimensionPixelSize(R.dimen.padding_large)
                    )
                    binding.streetNameSuggestionsView.gone()
                    // In VALIDATED mode only a picked suggestion may stay; freely typed text is
                    // erased when focus leaves.
                    if (viewModel.config.streetNameSuggestionType == StreetNameSuggestionType.VALIDATED && !isStreetNameSelected) {
                        binding.streetNameTextInputEditText?.setText("")
                    }
                }
            }
        }
    }

    private fun initPostCodeField() {
        // Max length and input type come from the post code configuration. A null max length is
        // passed to setLength as 0, and input types other than the two listed leave the field's
        // type unchanged.
        postCodeMaxLength = viewModel.config.postCodeConfigurationModel.maxLength
        val inputType = viewModel.config.postCodeConfigurationModel.inputType
        binding.postCodeTextInputEditText?.setLength(postCodeMaxLength ?: 0)
        when (inputType) {
            PostCodeInputType.ANYTHING -> binding.postCodeTextInputEditText?.inputType = InputType.TYPE_CLASS_TEXT
            PostCodeInputType.ONLY_NUMBER -> binding.postCodeTextInputEditText?.inputType = InputType.TYPE_CLASS_NUMBER
            else -> Unit
        }
    }

    private fun initPostCodeSuggestion() {
        binding.postCodeTextInputEditText?.post {
            // Attached in a posted runnable, so the post code prefilled by init does not start a
            // lookup. With postCodeMaxLength null, the length never matches and no lookup runs.
            binding.postCodeTextInputEditText?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Looks up the location once the post code is complete
                    if (charSequence.length == postCodeMaxLength) {
                        viewModel.getLocation(charSequence.toString())
                    }
                }
            })
        }
    }

    private fun initCompanySwitch() {
        // Toggling shows or hides the company name, VAT code and company description views and
        // swaps the section title. The initial fill in init sets only the title and the two
        // layouts.
        binding.companySwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.personalDataTitleTextView?.setText(getText(R.string.company_info))
                binding.companyNameTextInputLayout?.visible()
                binding.vatCodeTextInputLayout?.visible()
                binding.companyDescriptionIconImageView?.visible()
                binding.companyAddressDescriptionTextView?.visible()
            } else {
                binding.personalDataTitleTextView?.setText(getText(R.string.private_person_datas))
                binding.companyNameTextInputLayout?.gone()
                binding.vatCodeTextInputLayout?.gone()
                binding.companyDescriptionIconImageView?.gone()
                binding.companyAddressDescriptionTextView?.gone()
            }
        }
    }

    private fun initSaveButton() {
        binding.saveAddressButton?.setOnClickListener {
            // Clearing focus first runs the street name focus-lost branch. In VALIDATED mode this
            // erases an unselected name and restores the padding before the form is read.
            binding.streetNameTextInputEditText?.clearFocus()
            // The company form adds company name and VAT code; the private person form leaves them
            // unset.
            val data = if (binding.companySwitch?.isChecked == true) {
                createCompanyAddressFormData()
            } else {
                createPrivatePersonAddressFormData()
            }
            val withValidation = viewModel.isTaxNumberValidationEnabled()
            // On true, only the save animation starts. On false, targetViewToScroll holds the
            // first field an error callback pointed to, if any, and the form scrolls there.
            if (viewModel.validateAndModifyAddress(resources, withValidation, data, viewModel.fragmentData.isSelected)) {
                binding.saveAddressButton?.startAnimation()
            } else {
                targetViewToScroll?.let {
                    val scrollOffset = resources.getDimensionPixelSize(R.dimen.input_form_scroll_offset)
                    val scrollTo = it.top
                    // The offset is subtracted only when the field sits lower than it, so the
                    // scroll target never goes negative. E.g. top 40 with offset 100 scrolls to
                    // 0, not -60.
                    binding.scrollView?.smoothScrollTo(0, if (scrollTo > scrollOffset) scrollTo - scrollOffset else 0)
                    targetViewToScroll = null
                }
            }
        }
    }

    private fun initTextFields() {
        val fieldsConfig = viewModel.getFieldsConfig()
        // Pairs each field's config with its layout. A required config appends the mandatory
        // postfix to that layout's current hint.
        val fieldViewPairs = arrayListOf(
            Pair(fieldsConfig.name, binding.recipientNameTextInputLayout),
            Pair(fieldsConfig.companyName, binding.companyNameTextInputLayout),
            Pair(fieldsConfig.phoneNumber, binding.phoneNumberTextInputLayout),
            Pair(fieldsConfig.vatCode, binding.vatCodeTextInputLayout),
            Pair(fieldsConfig.country, binding.countryTextInputLayout),
            Pair(fieldsConfig.postCode, binding.postCodeTextInputLayout),
            Pair(fieldsConfig.city, binding.cityTextInputLayout),
            Pair(fieldsConfig.district, binding.districtTextInputLayout),
            Pair(fieldsConfig.streetName, binding.streetNameTextInputLayout),
            Pair(fieldsConfig.streetType, binding.streetTypeTextInputLayout),
            Pair(fieldsConfig.streetNo, binding.streetNoTextInputLayout),
            Pair(fieldsConfig.building, binding.buildingTextInputLayout),
            Pair(fieldsConfig.staircase, binding.staircaseTextInputLayout),
            Pair(fieldsConfig.floor, binding.floorTextInputLayout),
            Pair(fieldsConfig.door, binding.doorTextInputLayout)
        )

        fieldViewPairs.forEach {
            if (it.first?.required == true) {
                it.second?.let { textInputLayout ->
                    textInputLayout.hint = textInputLayout.hint.toString() + getString(R.string.hint_mandatory_postfix)
                }
            }
        }

        // The street name edit text is not in this list, so it never gets the shared focus
        // listener; initStreetNameSuggestion gives it its own when suggestions are enabled.
        val editTextList = arrayListOf(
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
            binding.doorTextInputEditText)
        editTextList.forEach {
            it?.onFocusChangeListener = onFocusChangeListener
        }
    }

    private fun initSpinner() {
        // Without a context no adapter is created, and init then falls back to spinner position 0.
        context?.let {
            phoneProviderSpinnerAdapter = SingleItemSpinnerAdapter(
                it, R.layout.spinner_single_item, this.resources.getStringArray(R.array.phone_numbers)
            )
            binding.phoneNumberProviderSpinner?.adapter = phoneProviderSpinnerAdapter
        }
    }

    private fun createCompanyAddressFormData(): BillingAddressFormData {
        return BillingAddressFormData(
            isCompany = true,
            name = getStringFromEditText(binding.recipientNameTextInputEditText),
            companyName = getStringFromEditText(binding.companyNameTextInputEditText),
            phoneNumber = createPhoneNumber(),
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
            isDefaultAddress = binding.defaultAddressCheckBox?.isChecked ?: false
        )
    }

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
            isDefaultAddress = binding.defaultAddressCheckBox?.isChecked ?: false
        )
    }

    /**
     * Returns null for a missing or empty field rather than an empty string, so both form data
     * builders see blanks as null.
     */
    private fun getStringFromEditText(editText: CustomTextInputEditText?): String? {
        return if (!editText?.text.isNullOrEmpty()) {
            editText?.text?.toString()
        } else {
            null
        }
    }

    /**
     * Joins country code, selected provider and typed number with no separators; for example "+1",
     * "20" and "555" give "+120555".
     */
    private fun createPhoneNumber(): String {
        return "${binding.countryCodeTextView?.text}${binding.phoneNumberProviderSpinner?.selectedItem}${binding.phoneNumberTextInputEditText?.text}"
    }

    /**
     * Called from onLocationReady; clears street name, type and number.
     */
    private fun emptyStreetRelatedFields() {
        binding.streetNameTextInputEditText?.setText("")
        binding.streetTypeTextInputEditText?.setText("")
        binding.streetNoTextInputEditText?.setText("")
    }

    /**
     * BillingAddressFragmentListener callback methods
     */
    override fun onAddressSaved() {
        // Save, delete and location callbacks return early when the fragment is no longer added,
        // so they don't touch views, resources or navigation.
        if (!isAdded) {
            return
        }
        binding.saveAddressButton?.endAnimation()
        // The observer is removed before leaving, so a later address emission does not fill the
        // form again.
        viewModel.billingAddressLiveData.removeObserver(billingInfoObserver)
        NavigationManager.onBackPressed()
    }

    override fun onAddressSaveError(errorMessage: String?) {
        if (!isAdded) {
            return
        }
        binding.saveAddressButton?.endAnimation()
        // Only a non-null message is shown as a dialog; the animation is ended either way.
        errorMessage?.showAsDialog(context)
    }

    override fun onDeleteSuccess() {
        if (!isAdded) {
            return
        }
        binding.deleteAddressButton?.endAnimation()
        NavigationManager.onBackPressed()
    }

    override fun onDeleteError(errorMessage: String?) {
        if (!isAdded) {
            return
        }
        binding.deleteAddressButton?.endAnimation()
        errorMessage?.showAsDialog(context)
    }

    override fun onLocationReady(location: Location) {
        if (!isAdded) {
            return
        }
        // A new location clears the street fields and fills in the city.
        emptyStreetRelatedFields()
        binding.cityTextInputEditText?.setText(location.city)
        // District is left empty when it equals the city; for example, city and district both "X"
        // give an empty district field.
        val district = if (!location.district.equals(location.city)) location.district else ""
        binding.districtTextInputEditText?.setText(district)
    }

    override fun onLocationError() {
        if (!isAdded) {
            return
        }
        // A failed lookup marks the post code field and makes it the scroll target, unless an
        // earlier field already claimed it.
        binding.postCodeTextInputLayout?.error = getString(R.string.bad_postal_code)
        if (targetViewToScroll == null) {
            targetViewToScroll = binding.postCodeTextInputLayout
        }
    }

    /**
     * Field callbacks come in Ok/Error pairs: Ok clears that layout's error, while Error sets its
     * message and claims targetViewToScroll only if it is still null.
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
     * An empty VAT code and a wrongly formatted one share the layout but show different messages.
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
        // Suggestions are shown only if they were made for the text the field holds now; results
        // for older text are ignored.
        if (event.suggestion == binding.streetNameTextInputEditText.text.toString()) {
            binding.streetNameSuggestionsView.visible()
        }
    }

    @Subscribe
    fun onHideInputSuggestionsEvent(event: HideInputSuggestionsEvent) {
        binding.streetNameSuggestionsView.gone()
    }

    @Subscribe
    fun onInputSuggestionSelectedEvent(event: InputSuggestionSelectedEvent) {
        // The watcher is removed while the picked values are written, so those setText calls
        // neither refresh suggestions nor reset isStreetNameSelected. It is added back afterwards.
        binding.streetNameTextInputEditText?.removeTextChangedListener(streetNameTextChangeListener)
        // Moving focus to the street number field first runs the street name focus-lost branch. In
        // VALIDATED mode that clears the field, and the picked name is written right after.
        binding.streetNoTextInputEditText?.requestFocus()
        event.location.streetName?.let {
            binding.streetNameTextInputEditText?.setText(it)
            // The flag is set only if the picked location has a street name.
            isStreetNameSelected = true
        }
        event.location.streetType?.let {
            binding.streetTypeTextInputEditText?.setText(it)
        }
        binding.streetNameTextInputEditText?.addTextChangedListener(streetNameTextChangeListener)
        binding.streetNameSuggestionsView.gone()
    }

    @Subscribe
    fun onDisableScrollEvent(event: DisableScrollEvent) {
        // Scrolling of the CustomScrollView is switched off and back on by these two events.
        binding.scrollView?.setEnableScrolling(false)
    }

    @Subscribe
    fun onEnableScrollEvent(event: EnableScrollEvent) {
        binding.scrollView?.setEnableScrolling(true)
    }
}
