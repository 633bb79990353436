/*
 * Shows the profile edit form, shows, hides or locks each field according to the view model's
 * config, and prefills the fields from the view model. On save it gathers the inputs and hands
 * them to the view model for validation. The view model reports back through the listener methods,
 * which set or clear field errors or end the button animation. Deleting the profile first asks the
 * view model for a delete status, then runs the actual delete when a DeleteProfileEvent carrying a
 * password arrives. init() must run after the binding exists, and several of its steps depend on
 * each other's order.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputLayout

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.DeleteProfileEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentEditProfileBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.disable
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher
import hu.brarodor.android.loginetwebshop.ui.adapter.base.SingleItemSpinnerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.EditProfileFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.EditProfileViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as its own view model's EditProfileFragmentListener; init() hands `this` to the view model
 * so validation and upload results come back here.
 */
class EditProfileFragment : BaseFragment(), EditProfileFragmentListener {

    /**
     * Assigned in onCreateView; every other method reads it, so none may run before the view is
     * inflated.
     */
    lateinit var binding: FragmentEditProfileBinding
    private lateinit var viewModel: EditProfileViewModel

    /**
     * These stay null if there is no context during initSpinners; initTexts then falls back to
     * selecting position 0.
     */
    private var titleAdapter: SingleItemSpinnerAdapter? = null
    private var countryCodeAdapter: SingleItemSpinnerAdapter? = null

    /**
     * Bottom padding in pixels, 40% of the display height: a 2000 px tall display gives 800.
     */
    private var paddingBottom = 0
    /**
     * Built in initPadding and read in setupFields, so initPadding has to run first or this
     * lateinit throws.
     */
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener

    companion object {
        @JvmStatic fun newInstance() = EditProfileFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView? {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The view and binding already exist here, so init() can wire every widget.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    /**
     * Hands resetKeyboardPadding the same base padding_large value that initPadding gives
     * createOnFocusChangeListener.
     */
    override fun onStop() {
        super.onStop()
        resetKeyboardPadding(binding.rootConstraintLayout,
                resources.getDimensionPixelSize(R.dimen.padding_large))
    }

    /**
     * initSpinners must come before initTexts, because the initial selections are looked up in the
     * adapters. initPadding must come before setupFields, which installs the focus listener it
     * creates.
     */
    private fun init() {
        viewModel = ViewModelProviders.of(this).get(EditProfileViewModel::class.java)
        viewModel.editProfileFragmentListener = this
        bindTitleBar()
        initSpinners()
        initPadding()
        initTexts()
        initSaveButton()
        initDeleteProfileButton()
        handleLastInputDone()
        setupFields()

        // The VAT auto-dash formatting and its numeric, length-limited input are only applied when
        // tax number validation is on.
        if (viewModel.config.isTaxNumberValidationEnabled) {
            initVatCodeField()
        }

        setKeyboardHiding()
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_edit_profile))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
            .build()
        // The title bar is not set directly; it is published on the default EventBus. The back
        // arrow routes to NavigationManager.onBackPressed.
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initPadding() {
        val displayMetrics = DisplayMetrics()
        // If there is no activity, the metrics stay at zero and paddingBottom becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        paddingBottom = (displayMetrics.heightPixels * 0.4).toInt()
        onFocusChangeListener = createOnFocusChangeListener(binding.rootConstraintLayout,
                resources.getDimensionPixelSize(R.dimen.padding_large), paddingBottom)
    }

    private fun initSpinners() {
        context?.let {
            val titleSpinnerResource: Int
            val title = viewModel.config.editProfileFieldsModel.title
            // A missing (null) config entry is treated the same as a non-editable one: the spinner
            // gets the disabled background and the disabled item layout.
            if (title != null && title.isEditable) {
                titleSpinnerResource = R.layout.spinner_single_item
            } else {
                binding.titleSelectorSpinner?.background = ResourcesCompat.getDrawable(resources, R.drawable.background_single_disabled_item_spinner, null)
                titleSpinnerResource = R.layout.spinner_single_disabled_item
            }

            // Entries come from the titles string array; initTexts and the save handler both rely
            // on this adapter's contents.
            titleAdapter = SingleItemSpinnerAdapter(
                    it, titleSpinnerResource, resources.getStringArray(R.array.titles))
            binding.titleSelectorSpinner?.adapter = titleAdapter

            val phoneNumberProviderSpinnerResource: Int
            val phoneNumberProvider = viewModel.config.editProfileFieldsModel.provider
            // Same editable check as the title, applied to the provider spinner, whose entries
            // come from the phone_numbers array.
            if (phoneNumberProvider != null && phoneNumberProvider.isEditable) {
                phoneNumberProviderSpinnerResource = R.layout.spinner_single_item
            } else {
                binding.phoneNumberProviderSpinner?.background = ResourcesCompat.getDrawable(resources, R.drawable.background_single_disabled_item_spinner, null)
                phoneNumberProviderSpinnerResource = R.layout.spinner_single_disabled_item
            }

            countryCodeAdapter = SingleItemSpinnerAdapter(
                    it, phoneNumberProviderSpinnerResource, resources.getStringArray(R.array.phone_numbers))
            binding.phoneNumberProviderSpinner?.adapter = countryCodeAdapter
        }
    }

    private fun initTexts() {
        // A -1 position is treated as "not found" and mapped to the first entry, as is a null
        // adapter, so the spinner always gets a valid selection.
        val index = titleAdapter?.getPosition(viewModel.getPrefix()) ?: 0
        binding.titleSelectorSpinner?.setSelection(if (index == -1) 0 else index)
        binding.lastNameTextInputEditText?.setText(viewModel.getLastName())
        binding.firstNameTextInputEditText?.setText(viewModel.getFirstName())
        binding.emailTextInputEditText?.setText(viewModel.getEmail())

        binding.phoneNumberProviderSpinner?.let { spinner ->
            val providerIndex = countryCodeAdapter?.getPosition(viewModel.getPhoneNumberProvider()) ?: 0
            spinner.setSelection(if (providerIndex == -1) 0 else providerIndex)
        }

        binding.phoneNumberTextInputEditText?.setText(viewModel.getPhoneNumber())
        binding.vatCodeTextInputEditText?.setText(viewModel.getVatCode())
    }

    private fun initSaveButton() {
        binding.modifyPersonalInfoButton.setOnClickListener {
            val firstName = binding.firstNameTextInputEditText?.text.toString()
            val lastName = binding.lastNameTextInputEditText?.text.toString()
            val email = binding.emailTextInputEditText?.text.toString()
            val phoneNumber = createPhoneNumber()
            // The title is sent as the selected spinner entry's text, not its position.
            val title = binding.titleSelectorSpinner?.selectedItem.toString()
            val vatCode = binding.vatCodeTextInputEditText?.text.toString()

            // The button animation starts only when validation passes; onPersonalInfoUploaded or
            // onPersonalInfoUploadError ends it.
            if (viewModel.validateAndUpdatePersonalInfo(
                            resources, firstName, lastName, email, phoneNumber, title, vatCode)) {

                binding.modifyPersonalInfoButton?.startAnimation()
            }
        }
    }

    private fun initDeleteProfileButton() {
        // This only sets visibility; the click listener below is attached either way.
        if (viewModel.isDeleteButtonNeeded()) {
            binding.deleteProfileButton.visible()
        } else {
            binding.deleteProfileButton.gone()
        }

        binding.deleteProfileButton.setOnClickListener {
            binding.deleteProfileButton?.startAnimation()
            // A null result leads to the delete confirmation dialog. Any non-null result is a
            // message shown in an info dialog instead.
            viewModel.getProfileDeleteStatus {
                binding.deleteProfileButton?.endAnimation()
                if (it == null) {
                    DialogManager.showDeleteProfileDialog(context)
                } else {
                    DialogManager.showInfoDialog(it, context)
                }
            }
        }
    }

    private fun setupFields() {
        // This list and the views list are matched by index, so the two must keep the same order
        // and length. A new field needs an entry in both at the same position.
        val fields = arrayListOf(
                viewModel.config.editProfileFieldsModel.title,
                viewModel.config.editProfileFieldsModel.lastName,
                viewModel.config.editProfileFieldsModel.firstName,
                viewModel.config.editProfileFieldsModel.email,
                viewModel.config.editProfileFieldsModel.countryCode,
                viewModel.config.editProfileFieldsModel.provider,
                viewModel.config.editProfileFieldsModel.phone,
                viewModel.config.editProfileFieldsModel.vatCode)

        val views = arrayListOf(
                binding.titleSelectorSpinner,
                binding.lastNameTextInputLayout,
                binding.firstNameTextInputLayout,
                binding.emailTextInputLayout,
                binding.countryCodeTextView,
                binding.phoneNumberProviderSpinner,
                binding.phoneNumberTextInputLayout,
                binding.vatCodeTextInputLayout)

        // A null config entry hides its view, and a non-null one shows it. Required fields get the
        // mandatory postfix appended to the hint, such as "Email" plus the postfix, but only views
        // that are TextInputLayouts can get it. Non-editable entries are disabled.
        fields.forEachIndexed { index, item ->
            if (item != null) {
                views[index].visible()
                if (item.required) {
                    (views[index] as? TextInputLayout)?.let { layout ->
                        layout.hint = layout.hint.toString() + getString(R.string.hint_mandatory_postfix)
                    }
                }

                if (!item.isEditable) {
                    views[index].disable()
                }
            } else {
                views[index].gone()
            }
        }

        // Only the text inputs get the padding focus listener; the spinners and the country code
        // view do not.
        arrayListOf(
                binding.lastNameTextInputEditText,
                binding.firstNameTextInputEditText,
                binding.emailTextInputEditText,
                binding.phoneNumberTextInputEditText,
                binding.vatCodeTextInputEditText)
                .forEach { it?.onFocusChangeListener = onFocusChangeListener }
    }

    private fun initVatCodeField() {
        val editor = binding.vatCodeTextInputEditText
        editor.addTextChangedListener(object : SimpleTextWatcher() {
            // Each check fires only when a character is typed at the end of the text. Typing "9"
            // after "12345678" (start 8, length 9) gives "12345678-9". Typing "1" next (start 10,
            // length 11) gives "12345678-9-1". The setText call fires this again with start 0, so
            // it does not loop, and setSelection moves the cursor back to the end.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Inserts a '-' before the last typed character at the 9th and 11th positions
                if (charSequence.length == 9 && start == 8 || charSequence.length == 11 && start == 10) {
                    val lastChar = charSequence[charSequence.length - 1]
                    editor.setText("${charSequence.subSequence(0, charSequence.length - 1)}-$lastChar")
                    editor.setSelection(editor.text?.length ?: 0)
                }
            }
        })

        editor.inputType = InputType.TYPE_CLASS_NUMBER
        // The limit of 13 leaves room for 11 digits plus the two inserted dashes, such as
        // "12345678-9-12".
        editor.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
    }

    private fun setKeyboardHiding() {
        // Tapping the form background hides the keyboard and clears focus, so no field keeps
        // focus.
        binding.rootConstraintLayout.setOnClickListener { view ->
            view.hideSoftKeyboard()
            activity?.currentFocus?.clearFocus()
        }
    }

    /**
     * The three parts are joined with no separator: country code "+1", provider "20" and number
     * "5551234" give "+1205551234".
     */
    private fun createPhoneNumber(): String {
        return "${binding.countryCodeTextView?.text}" +
                "${binding.phoneNumberProviderSpinner?.selectedItem}" +
                "${binding.phoneNumberTextInputEditText?.text}"
    }

    private fun handleLastInputDone() {
        // The Done action on the phone field runs the same save handler as tapping the button and
        // consumes the action. Other actions fall through to default handling.
        binding.phoneNumberTextInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.modifyPersonalInfoButton?.callOnClick()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    override fun onPersonalInfoUploaded() {
        // Upload results can arrive after the fragment has left its activity; in that case no UI
        // is touched.
        if (!isAdded) {
            return
        }

        binding.modifyPersonalInfoButton?.endAnimation()
        NavigationManager.onBackPressed()
    }

    override fun onPersonalInfoUploadError(error: String) {
        if (!isAdded) {
            return
        }

        binding.modifyPersonalInfoButton?.endAnimation()
        // The upload error text is shown as it was received, in an info dialog.
        DialogManager.showInfoDialog(error, context)
    }

    /**
     * Each field has an Error/Ok pair: the view model calls Error to set the layout's message and
     * Ok to clear it.
     */
    override fun onFirstNameError() {
        binding.firstNameTextInputLayout?.error = getString(R.string.first_name_required)
    }

    override fun onFirstNameOk() {
        binding.firstNameTextInputLayout?.error = null
    }

    override fun onLastNameError() {
        binding.lastNameTextInputLayout?.error = getString(R.string.last_name_required)
    }

    override fun onLastNameOk() {
        binding.lastNameTextInputLayout?.error = null
    }

    override fun onEmailError() {
        binding.emailTextInputLayout?.error = getString(R.string.bad_email_format)
    }

    override fun onEmailOk() {
        binding.emailTextInputLayout?.error = null
    }

    override fun onPhoneError() {
        binding.phoneNumberTextInputLayout?.error = getString(R.string.phone_number_required)
    }

    override fun onPhoneOk() {
        binding.phoneNumberTextInputLayout?.error = null
    }

    override fun onVatCodeError() {
        binding.vatCodeTextInputLayout?.error = getString(R.string.vat_number_required)
    }

    override fun onVatCodeOk() {
        binding.vatCodeTextInputLayout?.error = null
    }

    /**
     * This shares the VAT layout's error slot with onVatCodeError, so whichever is called last is
     * shown.
     */
    override fun onVatCodeFormatError() {
        binding.vatCodeTextInputLayout?.error = getString(R.string.wrong_vat_number)
    }

    @Subscribe
    fun onDeleteProfileEvent(event: DeleteProfileEvent) {
        binding.deleteProfileButton?.startAnimation()

        viewModel.deleteProfileRequest(event.password) {
            binding.deleteProfileButton?.endAnimation()

            if (it == null) {
                NavigationManager.needToClearAllMainTabs()
                NavigationManager.changeProfileMainTab()
            } else {
                DialogManager.showInfoDialog(it, context)
            }
        }
    }
}
