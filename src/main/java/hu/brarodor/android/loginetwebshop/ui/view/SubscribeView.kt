/*
 * Renders the newsletter subscription block. bind copies display flags from a SubscribeItemModel
 * into properties whose setters show or hide parts of the layout. It registers this view as the
 * view model's SubscribeViewListener and observes the user LiveData to prefill the email. A
 * subscribe tap, or the keyboard's done action, sends the typed email to validateAndSubscribe,
 * gated by the privacy checkbox when terms are shown. The listener callbacks set field errors,
 * drive the button animation, or show a toast or dialog. onDetachedFromWindow reads
 * subscribeViewModel, so bind has to have run by then.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ContentPageId
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.enumeration.ContentPageScreenType
import hu.brarodor.android.loginetwebshop.model.itemModel.home.SubscribeItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewSubscribeBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.disable
import hu.brarodor.android.loginetwebshop.shared.extensions.enable
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.listener.SubscribeViewListener
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.ResourceReader
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.home.SubscribeViewModel

class SubscribeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseView(context, attrs, defStyleAttr), SubscribeViewListener {

    private val binding: ViewSubscribeBinding = ViewSubscribeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only in bind; every method that touches it assumes bind has already run.
     */
    private lateinit var subscribeViewModel: SubscribeViewModel

    fun bind(model: SubscribeItemModel) {

        subscribeViewModel = model.viewModel
        // Removing first keeps a rebind from registering the same observer twice; LiveData rejects
        // one observer added under two different lifecycle owners.
        subscribeViewModel.getUserLiveData().removeObserver(userObserver)
        subscribeViewModel.getUserLiveData().observe(this, userObserver)
        // Each assignment runs that property's custom setter, which updates the layout at once.
        // Each setter touches its own views, so the order of these four lines does not matter.
        titleIcon = model.titleIconRes
        isTermsAndConditionsAvailable = model.isTermsAndConditionsAvailable
        isDividerVisible = model.isDividerVisible
        isEmailEditable = model.isEmailEditable

        subscribeViewModel.subscribeViewListener = this

        // init sets the editor and click listeners again on each bind. This replaces the previous
        // ones rather than stacking them.
        this.init()
    }

    /**
     * Kotlin initializers write the backing field without calling the setter, so these defaults
     * change no view until bind assigns a value.
     */
    private var titleIcon: String? = null
        set(value) {
            field = value

            // A non-null value is a drawable resource name resolved against this app's package and
            // set as the image view's background, not its image source. Null hides the icon.
            if (field != null) {
                field?.let {
                    val drawable = ContextCompat.getDrawable(
                        context,
                        ResourceReader.getDrawableIdentifier(resources, it, context.packageName)
                    )
                    binding.titleImageView.also { view ->
                        view.background = drawable
                        view.visible()
                    }
                }
            } else {
                binding.titleImageView.gone()
            }
        }

    private var isEmailEditable = true
        set(value) {
            field = value
            // The user observer can still write text into the field while it is disabled.
            if (field) {
                binding.emailTextInputEditText.enable()
            } else {
                binding.emailTextInputEditText.disable()
            }
        }

    private var isTermsAndConditionsAvailable = false
        set(value) {
            field = value
            // Showing the terms also makes the checkbox mandatory at submit time; the click
            // handler in init enforces this.
            if (field) {
                binding.privacyPolicyCheckBox.let { view ->
                    view.visible()
                }
                binding.privacyPolicyLinkTextView.let { view ->
                    view.visible()
                }
                binding.privacyDescriptionTextView.let { view ->
                    view.visible()
                }


                val content = SpannableString(context.getString(R.string.privacy_policy_link));
                // The span runs from 0 to the full string length, so the whole link text is
                // underlined.
                content.setSpan(UnderlineSpan(), 0, content.length, 0);
                binding.privacyPolicyLinkTextView.let { view ->
                    view.text = content
                }

                // Opens the static content page whose id is the enum constant's name, here
                // "privacy_policy".
                binding.privacyPolicyLinkTextView.setOnClickListener {
                    NavigationManager.navigateToContentPage(
                        type = ContentPageScreenType.staticContent,
                        pageId = ContentPageId.privacy_policy.name
                    )
                }

            } else {
                binding.privacyPolicyCheckBox.let { view ->
                    view.gone()
                }
                binding.privacyPolicyLinkTextView.let { view ->
                    view.gone()
                }
                binding.privacyDescriptionTextView.let { view ->
                    view.gone()
                }
            }
        }

    private var isDividerVisible = true
        set(value) {
            field = value
            if (field) {
                binding.divider.let { view ->
                    view.visible()
                }
            } else {
                binding.divider.let { view ->
                    view.gone()
                }
            }
        }

    private fun init() {

        // Pressing done replays the subscribe button's click, so both paths go through the same
        // checks. Returning true consumes the action; any other action returns false and gets the
        // default handling.
        binding.emailTextInputEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.subscribeButton.let { view ->
                    view.callOnClick()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.subscribeButton.let { view ->
            view.setOnClickListener {
                // The flag is read at click time, so a later bind that changes it takes effect
                // without reattaching this listener.
                if (isTermsAndConditionsAvailable) {
                    binding.privacyPolicyCheckBox.let {
                        if (it.isChecked) {
                            subscribeViewModel.validateAndSubscribe(
                                resources,
                                binding.emailTextInputEditText.text.toString()
                            )
                        } else {
                            // With terms shown but the box unchecked, nothing is sent and only an
                            // info dialog appears.
                            DialogManager.showInfoDialog(
                                resources.getString(R.string.missing_privacy_policy),
                                context
                            )
                        }
                    }
                } else {
                    subscribeViewModel.validateAndSubscribe(
                        resources,
                        binding.emailTextInputEditText.text.toString()
                    )
                }
            }
        }
    }

    /**
     * These SubscribeViewListener callbacks reach this view only while it is the view model's
     * registered listener. It is set in bind and cleared on detach.
     */
    override fun onEmailEmpty() {
        binding.emailTextInputLayout.let {
            it.error = resources.getString(R.string.email_required)
        }
    }

    override fun onInvalidEmailFormat() {
        binding.emailTextInputLayout.let {
            it.error = resources.getString(R.string.bad_email_format)
        }
    }

    override fun onSubscriptionSuccess() {
        Toast.makeText(context, resources.getString(R.string.succesful_subscription), Toast.LENGTH_SHORT).show()
        binding.subscribeButton.let { view ->
            view.endAnimation()
        }
        // Keyboard and focus are cleared only for an editable field; the entered text stays in
        // place.
        if (isEmailEditable) {
            binding.emailTextInputEditText.let { view ->
                view.hideSoftKeyboard()
            }

            binding.emailTextInputEditText.let { view ->
                view.clearFocus()
            }
        }
    }

    override fun onSubscriptionError(errorMessage: String) {
        binding.subscribeButton.let { view ->
            view.endAnimation()
        }
        DialogManager.showInfoDialog(errorMessage, context)
    }

    /**
     * Starts the button's progress animation and clears any earlier field error. The success and
     * error callbacks end the animation.
     */
    override fun onEmailOk() {
        binding.subscribeButton.let { view ->
            view.startAnimation()
        }
        binding.emailTextInputLayout.let {
            it.error = null
        }
    }

    /**
     * Walks user, personalInfo and email with safe calls; a null at any step leaves whatever text
     * the field already holds.
     */
    private val userObserver = Observer<User> {
        it?.let {
            it.personalInfo?.let {
                it.email?.let {
                    binding.emailTextInputEditText.let { view ->
                        view.setText(it)
                    }
                }
            }
        }
    }

    /**
     * Clearing the listener and observer stops callbacks into a detached view; a later bind
     * registers both again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscribeViewModel.subscribeViewListener = null
        subscribeViewModel.getUserLiveData().removeObserver(userObserver)
    }
}
