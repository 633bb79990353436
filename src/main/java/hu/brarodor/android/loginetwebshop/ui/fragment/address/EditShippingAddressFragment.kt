/*
 * Shows one saved shipping address in a form that can span up to three tabs (address details,
 * parcel number, address lines), and passes save and delete on to EditShippingAddressViewModel.
 * Setup runs in two stages. onActivityCreated sets up the view model, padding, spinner and
 * mirroring listeners. The delivery-address observer then calls init(itemModel), which fills the
 * fields and builds the tabs. Country, post code and city exist once per tab and are mirrored
 * while one of them has focus. The view model reports results through the
 * ShippingAddressFragmentListener callbacks, which set or clear errors on the active tab and
 * record the first view to scroll to, while EventBus events drive the street-name suggestion list
 * and scroll locking.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.address

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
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
import com.google.android.material.tabs.TabLayout
import hu.brarodor.android.loginetwebshop.coreinterface.enums.LocationFieldType
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.coreutil.model.Location
import hu.brarodor.android.loginetwebshop.enumeration.PostCodeInputType
import hu.brarodor.android.loginetwebshop.enumeration.ShippingAddressTabType
import hu.brarodor.android.loginetwebshop.enumeration.ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG
import hu.brarodor.android.loginetwebshop.enumeration.ShippingAddressTabType.ADDRESS_LINES_TAB_TAG
import hu.brarodor.android.loginetwebshop.enumeration.ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG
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
import hu.brarodor.android.loginetwebshop.model.itemModel.EditShippingAddressItemModel
import hu.brarodor.android.loginetwebshop.model.validation.ShippingAddressFormData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentShippingAddressFormBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.setLength
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.base.SingleItemSpinnerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.ShippingAddressFragmentListener
import hu.brarodor.android.loginetwebshop.ui.view.CustomScrollView
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.address.EditShippingAddressViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.InputSuggestionsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditShippingAddressFragment : BaseFragment(), ShippingAddressFragmentListener {

  /**
   * Inflated in onCreateView; every other method reads its views through it, so nothing may touch
   * it before that call.
   */
  internal lateinit var binding: FragmentShippingAddressFormBinding
  /**
   * Obtained in init(); it also reports back to this fragment through
   * shippingAddressFragmentListener.
   */
  internal lateinit var viewModel: EditShippingAddressViewModel
  /**
   * Copied from the view model's post code configuration in initPostCodeField; null until then,
   * and passed on as 0 when the configuration has none.
   */
  internal var postCodeMaxLength: Int? = null

  /**
   * Bottom padding used while certain fields have focus, computed in initPadding as 40% of the
   * screen height; 0 until then.
   */
  private var paddingBottom: Int = 0
  /**
   * First view an error callback asked to scroll to during a save attempt. It is only set while
   * null, so the earliest error wins, and the save button clears it after scrolling.
   */
  private var targetViewToScroll: ViewGroup? = null
  /**
   * Stays null when the fragment had no context in initSpinner; setTextFields then falls back to
   * position 0.
   */
  private var phoneProviderSpinnerAdapter: SingleItemSpinnerAdapter? = null
  /**
   * Assigned only in initStreetNameSuggestion. onInputSuggestionSelectedEvent removes it and adds
   * it back around its own setText calls.
   */
  private lateinit var streetNameTextChangeListener: TextWatcher
  /**
   * True only after a suggestion filled the street name. Any later edit seen by the watcher resets
   * it, and in VALIDATED mode a false value clears the street name when that field loses focus.
   */
  private var isStreetNameSelected = false
  /**
   * Shared focus listener built in initPadding and given to the fields that get no focus handling
   * of their own.
   */
  private lateinit var onFocusChangeListener: View.OnFocusChangeListener

  /**
   * Returns the binding's root, a CustomScrollView, so the whole form scrolls as the fragment's
   * root view.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CustomScrollView {
    binding = FragmentShippingAddressFormBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Setup waits until the activity exists, because initPadding reads the activity's window
    // metrics.
    init()
  }

  override fun onStop() {
    super.onStop()
    // Hands padding_large to resetKeyboardPadding on the root layout; this is the same resting
    // value the street-name field restores when it loses focus.
    binding.rootConstraintLayout.resetKeyboardPadding(resources.getDimensionPixelSize(R.dimen.padding_large))
  }

  /**
   * First setup stage, and the order matters. initPadding must create onFocusChangeListener and
   * paddingBottom before initTextFields and initTextChangeListeners read them. initSpinner must
   * set the adapter before init(itemModel) selects a provider from it.
   */
  private fun init() {
    viewModel = ViewModelProviders.of(this).get(EditShippingAddressViewModel::class.java)

    // Uses the same key that newInstance writes. Without arguments, the view model keeps whatever
    // fragmentData it already had.
    arguments?.getParcelable<EditAddressFragmentData>("fragment_data_key")?.let {
      viewModel.fragmentData = it
    }

    // The view model reports save, delete, location and per-field validation results back through
    // this fragment's listener methods.
    viewModel.shippingAddressFragmentListener = this

    bindTitleBar(getString(R.string.title_edit_billing_address))

    viewModel.initLiveData()
    // Each emitted address leads to init(itemModel) through deliveryAddressObserver;
    // onAddressSaved removes this observer before leaving.
    viewModel.deliveryAddressLiveData.reObserve(this, deliveryAddressObserver)

    initPadding()
    initTextFields()
    initSpinner()
    initTextChangeListeners()
    setKeyboardHiding()

    // The default-address row is shown or removed once, based on the view model flag; its checkbox
    // feeds isDefaultAddress in every form data builder.
    if (viewModel.isDefaultAddressSwitchEnabled) {
      binding.defaultAddressConstraintLayout.visible()
    } else {
      binding.defaultAddressConstraintLayout.gone()
    }
  }

  /**
   * Second setup stage, called from deliveryAddressObserver with the item model built from the
   * delivery address. A null model leaves the text fields empty and selects the first phone
   * provider.
   */
  internal fun init(editShippingAddressItemModel: EditShippingAddressItemModel?) {
    setTextFields(editShippingAddressItemModel)
    initSaveButton()
    initPostCodeField()
    // Street-name suggestions are set up only when the configuration does not disable them;
    // otherwise streetNameTextChangeListener stays unassigned.
    if (viewModel.config.streetNameSuggestionType != StreetNameSuggestionType.DISABLED) {
      initStreetNameSuggestion()
    }

    binding.deleteAddressButton.visible()
    binding.deleteAddressButton?.setOnClickListener {
      // Deletion starts only after the user confirms. onDeleteSuccess or onDeleteError ends the
      // button animation.
      DialogManager.confirmationDialog(context, resources.getString(R.string.delete_confirmation_question)) {
        binding.deleteAddressButton?.startAnimation()
        viewModel.deleteAddress()
      }
    }

    // Pressing Done on the door field acts like tapping save. Returning false for any other action
    // leaves it to the default handling.
    binding.doorTextInputEditText?.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        binding.saveAddressButton?.callOnClick()
        return@setOnEditorActionListener true
      }

      return@setOnEditorActionListener false
    }

    // Tabs are built last because the starting tab depends on the item's parcel number and address
    // lines.
    initTab(editShippingAddressItemModel)
  }

  private fun bindTitleBar(title: String) {
    val titleBarModel: TitleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION).titleText(title)
        .leftSideIconRes(R.drawable.arrow_back)
        .leftSideIconClickListener { NavigationManager.onBackPressed() }
        .build()

    // The title bar model is posted over EventBus; its back arrow closes this screen through
    // NavigationManager.
    EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
  }

  /**
   * Country, post code and city are written into all three tab variants, so each tab shows the
   * same values. These writes do not mirror, because the mirroring watchers are attached only
   * while a field has focus.
   */
  private fun setTextFields(editShippingAddressItemModel: EditShippingAddressItemModel?) {
    binding.nameTextInputEditText?.setText(editShippingAddressItemModel?.name)
    // A -1 result is treated as a provider not found in the list. That result, or a missing
    // adapter, selects position 0.
    binding.phoneNumberProviderSpinner?.setSelection(
        phoneProviderSpinnerAdapter?.getPosition(editShippingAddressItemModel?.phoneNumberProvider)?.takeIf { it != -1 } ?: 0
    )
    binding.phoneNumberTextInputEditText?.setText(editShippingAddressItemModel?.phoneNumber)
    binding.detailsCountryTextInputEditText?.setText(editShippingAddressItemModel?.country)
    binding.countryTextInputEditText?.setText(editShippingAddressItemModel?.country)
    binding.parcelCountryTextInputEditText?.setText(editShippingAddressItemModel?.country)
    binding.detailsPostCodeTextInputEditText?.setText(editShippingAddressItemModel?.ZIPCode)
    binding.postCodeTextInputEditText?.setText(editShippingAddressItemModel?.ZIPCode)
    binding.parcelPostCodeTextInputEditText?.setText(editShippingAddressItemModel?.ZIPCode)
    binding.detailsCityTextInputEditText?.setText(editShippingAddressItemModel?.city)
    binding.cityTextInputEditText?.setText(editShippingAddressItemModel?.city)
    binding.parcelCityTextInputEditText?.setText(editShippingAddressItemModel?.city)
    binding.streetNameTextInputEditText?.setText(editShippingAddressItemModel?.streetName)
    binding.streetTypeTextInputEditText?.setText(editShippingAddressItemModel?.streetType)
    binding.streetNoTextInputEditText?.setText(editShippingAddressItemModel?.streetNo)
    binding.districtTextInputEditText?.setText(editShippingAddressItemModel?.district)
    binding.buildingTextInputEditText?.setText(editShippingAddressItemModel?.building)
    binding.staircaseTextInputEditText?.setText(editShippingAddressItemModel?.staircase)
    binding.floorTextInputEditText?.setText(editShippingAddressItemModel?.floor)
    binding.doorTextInputEditText?.setText(editShippingAddressItemModel?.door)
    binding.noteTextInputEditText?.setText(editShippingAddressItemModel?.notes)
    binding.parcelNumberTextInputEditText?.setText(editShippingAddressItemModel?.parcelNumber)
    binding.addressLine1TextInputEditText?.setText(editShippingAddressItemModel?.addressLine1)
    binding.addressLine2TextInputEditText?.setText(editShippingAddressItemModel?.addressLine2)
  }

  private fun initPadding() {
    // Bottom padding is 40% of the screen height
    val displayMetrics = DisplayMetrics()
    // If the activity is gone, the metrics keep their default height of zero, which gives a
    // padding of 0.
    activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    // Example: a 2000 px tall screen gives 2000 * 0.4 = 800 px.
    paddingBottom = (displayMetrics.heightPixels * 0.4).toInt()
    // Built with padding_large as the resting padding and paddingBottom as the raised one; every
    // createOnFocusChangeListener call in this class passes the same pair.
    onFocusChangeListener = binding.rootConstraintLayout.createOnFocusChangeListener(
        resources.getDimensionPixelSize(R.dimen.padding_large),
        paddingBottom
    )
  }

  private fun initTextFields() {
    with(viewModel.fieldsConfig) {
      // Each configured field is paired with every layout that shows it, so a required country,
      // post code or city marks all three tab variants.
      listOf(
          name to binding.nameTextInputLayout,
          phoneNumber to binding.phoneNumberTextInputLayout,
          country to binding.detailsCountryTextInputLayout,
          country to binding.parcelCountryTextInputLayout,
          country to binding.countryTextInputLayout,
          postCode to binding.detailsPostCodeTextInputLayout,
          postCode to binding.parcelPostCodeTextInputLayout,
          postCode to binding.postCodeTextInputLayout,
          city to binding.detailsCityTextInputLayout,
          city to binding.parcelCityTextInputLayout,
          city to binding.cityTextInputLayout,
          district to binding.districtTextInputLayout,
          streetName to binding.streetNameTextInputLayout,
          streetType to binding.streetTypeTextInputLayout,
          streetNo to binding.streetNoTextInputLayout,
          building to binding.buildingTextInputLayout,
          staircase to binding.staircaseTextInputLayout,
          floor to binding.floorTextInputLayout,
          door to binding.doorTextInputLayout,
          note to binding.noteTextInputLayout,
          parcelNumber to binding.parcelNumberTextInputLayout,
          addressLine1 to binding.addressLine1TextInputLayout,
          addressLine2 to binding.addressLine2TextInputLayout
      ).forEach { (field, layout) ->
        if (field?.required == true) {
          // Only a field whose config exists and has required set to true gets the mandatory
          // postfix appended to its current hint; all others keep their plain hint.
          layout?.run {
            hint = (hint.toString() + getString(R.string.hint_mandatory_postfix))
          }
        }
      }

      // Only fields without their own focus handling get the shared listener. Country and city get
      // combined listeners in initTextChangeListeners, post code in initPostCodeField, and street
      // name in initStreetNameSuggestion.
      listOf(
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
      ).forEach {
        it?.onFocusChangeListener = onFocusChangeListener
      }
    }
  }

  private fun initSpinner() {
    context?.let {
      // The provider choices come from the phone_numbers string array.
      phoneProviderSpinnerAdapter = SingleItemSpinnerAdapter(it, R.layout.spinner_single_item, resources.getStringArray(R.array.phone_numbers))
      binding.phoneNumberProviderSpinner?.adapter = phoneProviderSpinnerAdapter
    }
  }

  private fun initTextChangeListeners() {
    binding.also {

      // Country and city each appear on all three tabs; these two groups of three are kept equal.
      val inputFieldLists = listOf(
          listOf(
              it.detailsCountryTextInputEditText,
              it.parcelCountryTextInputEditText,
              it.countryTextInputEditText
          ),
          listOf(
              it.detailsCityTextInputEditText,
              it.parcelCityTextInputEditText,
              it.cityTextInputEditText
          )
      )

      // Each field gets its own watcher that copies its text to the other two fields in its group.
      // The watcher is attached only while that field has focus, so the setText calls on the
      // unfocused siblings find no watcher and cannot echo the change back.
      inputFieldLists.forEach { inputFieldList ->
        inputFieldList.forEach { focused ->

          // Mirrors the edited value into the matching fields of the other tabs
          val textChangeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
              // Example: typing in the parcel-tab city writes the same text into the details-tab
              // and address-lines city fields.
              inputFieldList.filter { field -> field != focused }.forEach { field ->
                field?.setText(s?.toString())
              }
            }
          }

          // Passes the same padding pair as initPadding, plus a callback receiving hasFocus that
          // attaches or detaches this field's watcher.
          val onFocusListener = binding.rootConstraintLayout.createOnFocusChangeListener(
              resources.getDimensionPixelSize(R.dimen.padding_large),
              paddingBottom
          ) { hasFocus ->
            if (hasFocus) {
              focused?.addTextChangedListener(textChangeWatcher)
            } else {
              focused?.removeTextChangedListener(textChangeWatcher)
            }
          }

          // Replaces any earlier focus listener on the field, which is why initTextFields leaves
          // these fields out.
          focused?.onFocusChangeListener = onFocusListener
        }
      }
    }
  }

  private val deliveryAddressObserver = Observer<ShippingAddress> {
    // A null emission is ignored. Otherwise the view model builds an item model from the address
    // and hands it to init(itemModel).
    it?.let {
      viewModel.createItemModelBasedOnDeliveryAddress(it) { itemModel -> init(itemModel) }
    }
  }

  private fun initTab(item: EditShippingAddressItemModel?) {
    val addressDetailsTab = binding.tabLayout.newTab()
        .setText(resources.getString(R.string.address_details))
        .setTag(ADDRESS_DETAILS_TAB_TAG)

    val parcelNumberTab = binding.tabLayout.newTab()
        .setText(resources.getString(R.string.parcel_number))
        .setTag(PARCEL_NUMBER_TAB_TAG)

    val addressLinesTab = binding.tabLayout.newTab()
        .setText(resources.getString(R.string.address))
        .setTag(ADDRESS_LINES_TAB_TAG)

    // Only the tabs listed in the configuration are added, in the configured order. Each tab's tag
    // carries the ShippingAddressTabType that getSelectedTabType reads back.
    viewModel.config.tabs.forEach {
      when (it) {
        ADDRESS_DETAILS_TAB_TAG -> binding.tabLayout?.addTab(addressDetailsTab)
        PARCEL_NUMBER_TAB_TAG -> binding.tabLayout?.addTab(parcelNumberTab)
        ADDRESS_LINES_TAB_TAG -> binding.tabLayout?.addTab(addressLinesTab)
      }
    }

    if (viewModel.config.tabs.isNotEmpty()) {
      // TabLayout selects the first tab added, but the selection listener is not registered yet,
      // so that tab's section is made visible directly here.
      selectTab(getSelectedTabType())
    }
    // With fewer than two tabs there is nothing to switch between, so the bar is hidden.
    if (viewModel.config.tabs.size < 2) {
      binding.tabLayout.gone()
    }

    binding.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab?) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
        // When the user switches tabs, the old section is hidden and its errors cleared before the
        // new section is shown.
        unselectTab(tab?.tag as ShippingAddressTabType)
      }

      override fun onTabSelected(tab: TabLayout.Tab?) {
        selectTab(tab?.tag as ShippingAddressTabType)
      }
    })

    when {
      item?.parcelNumber?.isNotEmpty() == true -> parcelNumberTab.select()
      item?.addressLine1.isNullOrEmpty().not() || item?.addressLine2.isNullOrEmpty().not() -> addressLinesTab.select()
      else -> addressDetailsTab.select()
    }
  }

  private fun setKeyboardHiding() {
    // Tapping the form background hides the keyboard and clears focus, which runs the focused
    // field's focus-lost handling: padding reset, watcher removal and the street-name checks.
    binding.rootConstraintLayout?.setOnClickListener {
      it.hideSoftKeyboard()
      activity?.currentFocus?.clearFocus()
    }
  }

  /**
   * Sets up live street-name suggestions. Typing queries suggestions, using the current
   * details-tab form as location context. Focusing raises the bottom padding and scrolls to the
   * field. Losing focus hides the list and, in VALIDATED mode, removes a name that was not picked
   * from it.
   */
  private fun initStreetNameSuggestion() {
    streetNameTextChangeListener = object : TextWatcher {
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Any edit seen while this watcher is attached marks the name as not picked.
        // onInputSuggestionSelectedEvent detaches the watcher while it writes a picked name, so
        // the flag it sets survives.
        isStreetNameSelected = false
        if (s.isNotEmpty()) {
          // The typed text is sent together with location data built from the details-tab form,
          // which includes country, post code, city and the street fields.
          binding.streetNameSuggestionsView?.refreshSuggestions(
              s.toString(),
              viewModel.createLocationData(createAddressDetailsFormData())
          )
        } else {
          binding.streetNameSuggestionsView.gone()
        }
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun afterTextChanged(s: Editable) {
      }
    }

    val vm = ViewModelProviders.of(this).get(InputSuggestionsViewModel::class.java)
    // The suggestion view is bound for both the street name and street type fields.
    binding.streetNameSuggestionsView.bind(vm, arrayListOf(LocationFieldType.streetName, LocationFieldType.streetType))

    // The watcher and focus listener are attached in a posted runnable, so they take effect after
    // work already queued on the UI thread.
    binding.streetNameTextInputEditText?.post {

      binding.streetNameTextInputEditText?.addTextChangedListener(streetNameTextChangeListener)
      binding.streetNameTextInputEditText?.setOnFocusChangeListener { _, focused ->
        if (focused) {
          // Raises the bottom padding to paddingBottom unless it already has that value, keeping
          // left, top and right as they are.
          if (binding.rootConstraintLayout?.paddingBottom != paddingBottom) {
            binding.rootConstraintLayout?.setPadding(
                binding.rootConstraintLayout.paddingLeft,
                binding.rootConstraintLayout.paddingTop,
                binding.rootConstraintLayout.paddingRight,
                paddingBottom
            )
          }

          // Posted so the scroll reads positions after the padding change. Example: details
          // section top 300, field top 500 within it, padding_small 16 and root paddingTop 24
          // scroll to 300 + 500 - 16 - 24 = 760.
          binding.rootConstraintLayout?.post {
            val scrollPositionY = binding.addressDetailsConstraintLayout.top +
                binding.streetNameTextInputLayout.top -
                resources.getDimensionPixelSize(R.dimen.padding_small)

            binding.scrollView?.smoothScrollTo(0, scrollPositionY - (binding.rootConstraintLayout?.paddingTop ?: 0))
          }
        } else {
          // On losing focus the padding returns to padding_large, the resting value.
          binding.rootConstraintLayout?.setPadding(
              binding.rootConstraintLayout.paddingLeft,
              binding.rootConstraintLayout.paddingTop,
              binding.rootConstraintLayout.paddingRight,
              resources.getDimensionPixelSize(R.dimen.padding_large)
          )
          binding.streetNameSuggestionsView.gone()
          // In VALIDATED mode only a name taken from the suggestion list may stay; typed or edited
          // text is cleared here.
          if (viewModel.config.streetNameSuggestionType == StreetNameSuggestionType.VALIDATED && !isStreetNameSelected) {
            binding.streetNameTextInputEditText?.setText("")
          }
        }
      }

    }
  }

  private fun initPostCodeField() {
    // Applies the configured length and keyboard type to all three post code fields and mirrors
    // them like country and city.
    postCodeMaxLength = viewModel.config.postCodeConfigurationModel.maxLength
    val allTextInputEditText = listOf(
        binding.detailsPostCodeTextInputEditText,
        binding.parcelPostCodeTextInputEditText,
        binding.postCodeTextInputEditText
    )

    // ANYTHING gives a text keyboard and ONLY_NUMBER a numeric one; the when covers both values.
    val inputType = when (viewModel.config.postCodeConfigurationModel.inputType) {
      PostCodeInputType.ANYTHING -> InputType.TYPE_CLASS_TEXT
      PostCodeInputType.ONLY_NUMBER -> InputType.TYPE_CLASS_NUMBER
    }

    allTextInputEditText.forEach {
      // A missing max length is passed to setLength as 0.
      it?.setLength(postCodeMaxLength ?: 0)
      it?.setInputType(inputType)
    }

    // Uses the same focus-bound mirroring as initTextChangeListeners: only the focused post code
    // field carries a watcher, so copies to the siblings do not echo back.
    allTextInputEditText.forEach { edited ->
      edited?.setLength(postCodeMaxLength ?: 0)
      edited?.setInputType(inputType)

      // Mirrors the edited post code into the matching fields of the other tabs
      val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
          allTextInputEditText.filter { field -> field != edited }.forEach { field ->
            field?.setText(s?.toString())
          }
        }
      }
      val focusChangeListener = binding.rootConstraintLayout.createOnFocusChangeListener(
          resources.getDimensionPixelSize(R.dimen.padding_large),
          paddingBottom
      ) { hasFocus ->
        if (hasFocus) {
          edited?.addTextChangedListener(textWatcher)
        } else {
          edited?.removeTextChangedListener(textWatcher)
        }
      }
      edited?.onFocusChangeListener = focusChangeListener
    }
  }

  private fun initSaveButton() {
    // Save flow: read the active tab's fields, let the view model validate and save, then either
    // animate the button or scroll to the first error.
    binding.saveAddressButton?.setOnClickListener {

      // Clearing the street-name focus first runs its focus-lost handler, so in VALIDATED mode an
      // unpicked name is emptied before the form data is read.
      binding.streetNameTextInputEditText?.clearFocus()

      // Only the active tab's variant of country, post code and city is sent; the when covers
      // every tab type.
      val formData = when (getSelectedTabType()) {
        ADDRESS_DETAILS_TAB_TAG -> createAddressDetailsFormData()
        PARCEL_NUMBER_TAB_TAG -> createParcelNumberFormData()
        ADDRESS_LINES_TAB_TAG -> createAddressLinesFormData()
      }

      // A true result starts the button animation, which onAddressSaved or onAddressSaveError
      // ends. A false result scrolls to the view recorded by the first error callback, then clears
      // it so the next attempt starts fresh.
      if (viewModel.validateAndModifyAddress(
              resources, getSelectedTabType(),
              formData, viewModel.fragmentData.isSelected
          )) {
        binding.saveAddressButton?.startAnimation()
      } else {
        targetViewToScroll?.run {
          binding.scrollView.smoothScrollTo(0, this.top)
          targetViewToScroll = null
        }
      }
    }
  }

  /**
   * Only shows the section; unselectTab, run from the tab listener, hides the previous one.
   */
  private fun selectTab(tabType: ShippingAddressTabType) {
    when (tabType) {
      ADDRESS_DETAILS_TAB_TAG -> binding.addressDetailsConstraintLayout?.visible()
      PARCEL_NUMBER_TAB_TAG -> binding.parcelNumberConstraintLayout?.visible()
      ADDRESS_LINES_TAB_TAG -> binding.addressLinesConstraintLayout?.visible()
    }
  }

  /**
   * Hides the section and clears errors on its own fields, so stale errors are gone when the user
   * comes back. Name, phone and note are used by every form data builder and keep their errors.
   */
  private fun unselectTab(tabType: ShippingAddressTabType) {
    when (tabType) {
      ADDRESS_DETAILS_TAB_TAG -> {
        binding.addressDetailsConstraintLayout?.gone()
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
      PARCEL_NUMBER_TAB_TAG -> {
        binding.parcelNumberConstraintLayout?.gone()
        binding.parcelCountryTextInputLayout?.error = null
        binding.parcelPostCodeTextInputLayout?.error = null
        binding.parcelCityTextInputLayout?.error = null
        binding.parcelNumberTextInputLayout?.error = null
      }
      ADDRESS_LINES_TAB_TAG -> {
        binding.addressLinesConstraintLayout?.gone()
        binding.countryTextInputLayout?.error = null
        binding.postCodeTextInputLayout?.error = null
        binding.cityTextInputLayout?.error = null
        binding.addressLine1TextInputLayout?.error = null
        binding.addressLine2TextInputLayout?.error = null
      }
    }
  }

  /**
   * Reads the ShippingAddressTabType stored as the tag of the currently selected tab.
   */
  private fun getSelectedTabType(): ShippingAddressTabType {
    return binding.tabLayout.getTabAt(binding.tabLayout?.selectedTabPosition ?: 0)?.tag as ShippingAddressTabType
  }

  /**
   * Builds the details-tab data: shared name, phone and note, the details variants of country,
   * post code and city, and all street fields.
   */
  private fun createAddressDetailsFormData() = ShippingAddressFormData(
      recipientName = binding.nameTextInputEditText.getStringFromEditText(),
      recipientPhone = createPhoneNumber(),
      country = binding.detailsCountryTextInputEditText.getStringFromEditText(),
      ZIPCode = binding.detailsPostCodeTextInputEditText.getStringFromEditText(),
      city = binding.detailsCityTextInputEditText.getStringFromEditText(),
      notes = binding.noteTextInputEditText.getStringFromEditText(),
      district = binding.districtTextInputEditText.getStringFromEditText(),
      streetName = binding.streetNameTextInputEditText.getStringFromEditText(),
      streetType = binding.streetTypeTextInputEditText.getStringFromEditText(),
      streetNo = binding.streetNoTextInputEditText.getStringFromEditText(),
      building = binding.buildingTextInputEditText.getStringFromEditText(),
      staircase = binding.staircaseTextInputEditText.getStringFromEditText(),
      floor = binding.floorTextInputEditText.getStringFromEditText(),
      door = binding.doorTextInputEditText.getStringFromEditText(),
      isDefaultAddress = binding.defaultAddressCheckBox?.isChecked ?: false
  )

  /**
   * Builds the parcel-tab data: the shared fields, the parcel variants and the parcel number, with
   * the street fields left out.
   */
  private fun createParcelNumberFormData() = ShippingAddressFormData(
      recipientName = binding.nameTextInputEditText.getStringFromEditText(),
      recipientPhone = createPhoneNumber(),
      country = binding.parcelCountryTextInputEditText.getStringFromEditText(),
      ZIPCode = binding.parcelPostCodeTextInputEditText.getStringFromEditText(),
      city = binding.parcelCityTextInputEditText.getStringFromEditText(),
      notes = binding.noteTextInputEditText.getStringFromEditText(),
      parcelNumber = binding.parcelNumberTextInputEditText.getStringFromEditText(),
      isDefaultAddress = binding.defaultAddressCheckBox?.isChecked ?: false
  )

  /**
   * Builds the address-lines data: the shared fields, the lines variants and both address lines.
   */
  private fun createAddressLinesFormData() = ShippingAddressFormData(
      recipientName = binding.nameTextInputEditText.getStringFromEditText(),
      recipientPhone = createPhoneNumber(),
      country = binding.countryTextInputEditText.getStringFromEditText(),
      ZIPCode = binding.postCodeTextInputEditText.getStringFromEditText(),
      city = binding.cityTextInputEditText.getStringFromEditText(),
      notes = binding.noteTextInputEditText.getStringFromEditText(),
      addressLine1 = binding.addressLine1TextInputEditText.getStringFromEditText(),
      addressLine2 = binding.addressLine2TextInputEditText.getStringFromEditText(),
      isDefaultAddress = binding.defaultAddressCheckBox?.isChecked ?: false
  )

  /**
   * Turns an empty or absent field into null instead of an empty string, so form data only holds
   * text that was entered.
   */
  private fun CustomTextInputEditText?.getStringFromEditText(): String? {
    return if (this?.text.isNullOrEmpty()) {
      null
    } else {
      this?.text?.toString()
    }
  }

  /**
   * Joins the country code label, the selected provider and the typed number with no separators.
   * Example: "+36", "20" and "1234567" give "+36201234567".
   */
  private fun createPhoneNumber(): String {
    return "${binding.countryCodeTextView?.text}${binding.phoneNumberProviderSpinner?.selectedItem}${binding.phoneNumberTextInputEditText?.text}"
  }

  /**
   * Called by onLocationReady, so the street fields start empty once a new city is filled in.
   */
  private fun emptyStreetRelatedFields() {
    binding.streetNameTextInputEditText?.setText("")
    binding.streetTypeTextInputEditText?.setText("")
    binding.streetNoTextInputEditText?.setText("")
  }

  /**
   * The isAdded guard skips UI work when a result arrives after the fragment was detached. The
   * observer is removed before navigating back, so a further address emission does not re-run
   * init(itemModel).
   */
  override fun onAddressSaved() {
    if (isAdded) {
      binding.saveAddressButton?.endAnimation()
      viewModel.deliveryAddressLiveData.removeObserver(deliveryAddressObserver)

      NavigationManager.onBackPressed()
    }
  }

  override fun onAddressSaveError(errorMessage: String?) {
    if (isAdded) {
      binding.saveAddressButton?.endAnimation()
      errorMessage?.showAsDialog(context)
    }
  }

  /**
   * Handles a location lookup result: clears the street fields, writes the city into all three tab
   * variants and the district into the details tab.
   */
  override fun onLocationReady(location: Location) {
    if (isAdded) {
      emptyStreetRelatedFields()
      binding.detailsCityTextInputEditText?.setText(location.city)
      binding.parcelCityTextInputEditText?.setText(location.city)
      binding.cityTextInputEditText?.setText(location.city)
      // A district equal to the city is shown as empty. Example: city "Springfield" with district
      // "Springfield" gives "", while district "North" stays "North".
      val district = if (location.district.equals(location.city)) "" else location.district
      binding.districtTextInputEditText?.setText(district)
    }
  }

  override fun onLocationError() {
    if (isAdded) {
      // Marks the post code on the active tab as bad and records that tab's section as the scroll
      // target if none is set yet.
      val (layout, textInputLayout) = when (getSelectedTabType()) {
        ADDRESS_DETAILS_TAB_TAG -> {
          binding.addressDetailsConstraintLayout to binding.detailsPostCodeTextInputLayout
        }
        PARCEL_NUMBER_TAB_TAG -> {
          binding.parcelNumberConstraintLayout to binding.parcelPostCodeTextInputLayout
        }
        ADDRESS_LINES_TAB_TAG -> {
          binding.addressLinesConstraintLayout to binding.postCodeTextInputLayout
        }
      }

      textInputLayout.error = getString(R.string.bad_postal_code)
      if (targetViewToScroll == null) {
        targetViewToScroll = layout
      }
    }
  }

  override fun onDeleteSuccess() {
    if (isAdded) {
      binding.deleteAddressButton?.endAnimation()
      NavigationManager.onBackPressed()
    }
  }

  override fun onDeleteError(errorMessage: String?) {
    if (isAdded) {
      binding.deleteAddressButton?.endAnimation()
      errorMessage?.showAsDialog(context)
    }
  }

  override fun onNameOk() {
    binding.nameTextInputLayout?.error = null
  }

  override fun onNameError() {
    binding.nameTextInputLayout?.error = getString(R.string.name_required)
    // Name and phone errors record the root layout, so the save button scrolls to the top of the
    // form.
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
    // Clears only the active tab's country error; unselectTab clears the others when the user
    // leaves a tab.
    when (getSelectedTabType()) {
      ADDRESS_DETAILS_TAB_TAG -> {
        binding.detailsCountryTextInputLayout?.error = null
      }
      PARCEL_NUMBER_TAB_TAG -> {
        binding.parcelCountryTextInputLayout?.error = null
      }
      ADDRESS_LINES_TAB_TAG -> {
        binding.countryTextInputLayout?.error = null
      }
    }
  }

  override fun onCountryError() {
    // Sets the error on the active tab's country field and records that tab's section as the
    // scroll target; the first error wins.
    val (layout, textInputLayout) = when (getSelectedTabType()) {
      ADDRESS_DETAILS_TAB_TAG -> {
        binding.addressDetailsConstraintLayout to binding.detailsCountryTextInputLayout
      }
      PARCEL_NUMBER_TAB_TAG -> {
        binding.parcelNumberConstraintLayout to binding.parcelCountryTextInputLayout
      }
      ADDRESS_LINES_TAB_TAG -> {
        binding.addressLinesConstraintLayout to binding.countryTextInputLayout
      }
    }

    textInputLayout.error = getString(R.string.country_required)
    if (targetViewToScroll == null) {
      targetViewToScroll = layout
    }
  }

  override fun onPostCodeOk() {
    when (getSelectedTabType()) {
      ADDRESS_DETAILS_TAB_TAG -> {
        binding.detailsPostCodeTextInputLayout?.error = null
      }
      PARCEL_NUMBER_TAB_TAG -> {
        binding.parcelPostCodeTextInputLayout?.error = null
      }
      ADDRESS_LINES_TAB_TAG -> {
        binding.postCodeTextInputLayout?.error = null
      }
    }
  }

  override fun onPostCodeError() {
    // Like onCountryError, but for the post code field of the active tab.
    val (layout, textInputLayout) = when (getSelectedTabType()) {
      ADDRESS_DETAILS_TAB_TAG -> {
        binding.addressDetailsConstraintLayout to binding.detailsPostCodeTextInputLayout
      }
      PARCEL_NUMBER_TAB_TAG -> {
        binding.parcelNumberConstraintLayout to binding.parcelPostCodeTextInputLayout
      }
      ADDRESS_LINES_TAB_TAG -> {
        binding.addressLinesConstraintLayout to binding.postCodeTextInputLayout
      }
    }

    textInputLayout.error = getString(R.string.postal_code_required)
    if (targetViewToScroll == null) {
      targetViewToScroll = layout
    }
  }

  override fun onCityOk() {
    when (getSelectedTabType()) {
      ADDRESS_DETAILS_TAB_TAG -> {
        binding.detailsCityTextInputLayout?.error = null
      }
      PARCEL_NUMBER_TAB_TAG -> {
        binding.parcelCityTextInputLayout?.error = null
      }
      ADDRESS_LINES_TAB_TAG -> {
        binding.cityTextInputLayout?.error = null
      }
    }
  }

  override fun onCityError() {
    // Like onCountryError, but for the city field of the active tab.
    val (layout, textInputLayout) = when (getSelectedTabType()) {
      ADDRESS_DETAILS_TAB_TAG -> {
        binding.addressDetailsConstraintLayout to binding.detailsCityTextInputLayout
      }
      PARCEL_NUMBER_TAB_TAG -> {
        binding.parcelNumberConstraintLayout to binding.parcelCityTextInputLayout
      }
      ADDRESS_LINES_TAB_TAG -> {
        binding.addressLinesConstraintLayout to binding.cityTextInputLayout
      }
    }

    textInputLayout.error = getString(R.string.city_required)
    if (targetViewToScroll == null) {
      targetViewToScroll = layout
    }
  }

  override fun onDistrictOk() {
    binding.districtTextInputLayout?.error = null
  }

  override fun onDistrictError() {
    binding.districtTextInputLayout?.error = getString(R.string.district_required)
    // Fields that exist only on the details tab record the details section as the scroll target.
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

  override fun onNoteError() {
    binding.noteTextInputLayout?.error = getString(R.string.note_required)
    if (targetViewToScroll == null) {
      // The note field is used by every tab, so it records its own layout instead of a section.
      targetViewToScroll = binding.noteTextInputLayout
    }
  }

  override fun onParcelNumberOk() {
    binding.parcelNumberTextInputLayout?.error = null
  }

  override fun onParcelNumberError() {
    binding.parcelNumberTextInputLayout?.error = getString(R.string.parcel_number_required)
    if (targetViewToScroll == null) {
      // Parcel number exists only on the parcel tab, so its section is the scroll target.
      targetViewToScroll = binding.parcelNumberConstraintLayout
    }
  }

  override fun onAddressLine1Ok() {
    binding.addressLine1TextInputLayout?.error = null
  }

  override fun onAddressLine1Error() {
    binding.addressLine1TextInputLayout?.error = getString(R.string.address_line_1_required)
    if (targetViewToScroll == null) {
      // Both address lines exist only on the address-lines tab, so that section is the scroll
      // target.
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

  @Subscribe
  fun onShowInputSuggestionsEvent(showInputSuggestionsEvent: ShowInputSuggestionsEvent) {
    // Shows the list only when the result matches the text currently in the street-name field, so
    // results from an older query stay hidden.
    if (showInputSuggestionsEvent.suggestion == binding.streetNameTextInputEditText.text.toString()) {
      binding.streetNameSuggestionsView.visible()
    }
  }

  @Subscribe
  fun onHideInputSuggestionsEvent(hideInputSuggestionsEvent: HideInputSuggestionsEvent) {
    binding.streetNameSuggestionsView.gone()
  }

  @Subscribe
  fun onInputSuggestionSelectedEvent(inputSuggestionSelectedEvent: InputSuggestionSelectedEvent) {
    // The watcher is detached while the picked values are written, so filling them neither starts
    // a new search nor resets isStreetNameSelected.
    binding.streetNameTextInputEditText?.removeTextChangedListener(streetNameTextChangeListener)
    // Focus moves before the text is set. If the street name had focus, its focus-lost handler
    // runs first, and any clearing it does in VALIDATED mode is overwritten by the picked name.
    binding.streetNoTextInputEditText?.requestFocus()
    inputSuggestionSelectedEvent.location.streetName?.let {
      binding.streetNameTextInputEditText?.setText(it)
      isStreetNameSelected = true
    }

    // Street type is written only when the suggestion carries one; street name follows the same
    // rule above.
    inputSuggestionSelectedEvent.location.streetType?.let {
      binding.streetTypeTextInputEditText?.setText(it)
    }

    binding.streetNameTextInputEditText?.addTextChangedListener(streetNameTextChangeListener)
    binding.streetNameSuggestionsView.gone()
  }

  @Subscribe
  fun onDisableScrollEvent(disableScrollEvent: DisableScrollEvent) {
    // Locks the form's scrolling until an EnableScrollEvent arrives.
    binding.scrollView?.setEnableScrolling(false)
  }

  @Subscribe
  fun onEnableScrollEvent(enableScrollEvent: EnableScrollEvent) {
    binding.scrollView?.setEnableScrolling(true)
  }

  companion object {
    @JvmStatic
    fun newInstance(data: Parcelable): EditShippingAddressFragment {
      return EditShippingAddressFragment().apply {
        // Stores the data under the same key that init() reads back.
        arguments = bundleOf("fragment_data_key" to data)
      }
    }
  }
}
