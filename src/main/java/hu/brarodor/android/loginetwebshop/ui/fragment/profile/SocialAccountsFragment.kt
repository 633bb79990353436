/*
 * Lets the user link and unlink Google and Facebook accounts on their profile. After the activity
 * is created, init gets the view model and observes its provider list, which drives updateUI. It
 * then wires the Google and Facebook sections only if the view model says each is needed. Sign-in
 * results come back through onActivityResult, which passes them either to the Facebook callback
 * manager or to the Google handler. Either way the token goes to addSocialProvider, and the
 * provider list is refreshed on success. Detaching may first need an email registration, which
 * comes back as an EventBus event. Each view model call is wrapped in start and end calls to the
 * loading overlay.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.AddSocialAccountRegistrationEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentSocialAccountsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.SocialAccountsViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import kotlin.jvm.JvmStatic

class SocialAccountsFragment : BaseFragment() {
//region Variables
    private lateinit var binding: FragmentSocialAccountsBinding
    private lateinit var viewModel: SocialAccountsViewModel
    /**
     * Created only in initFacebook when the Facebook section is shown. onActivityResult forwards
     * Facebook request codes to it, which fires the FacebookCallback registered there.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Assigned only when the Google section is needed and a context exists. Used by the sign-in
     * button and by detachGoogle for signing out.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
//endregion

//region Lifecycle
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): ScrollView {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentSocialAccountsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup runs here rather than in onCreateView, so the view model, observer and title bar
        // are bound once the host activity exists.
        init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook request codes are checked first. Any other code is handled only if it matches
        // REQUEST_CODE_SIGN_IN, which the Google button used to start sign-in.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == REQUEST_CODE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
//endregion

//region Private functions
    private fun init() {
        viewModel = ViewModelProviders.of(this).get(SocialAccountsViewModel::class.java)
        // Every provider list or error the view model emits reaches providersObserver, which
        // toggles the link and unlink controls.
        viewModel.providersLiveData.reObserve(this, providersObserver)
        bindTitleBar()
        initGoogle()
        initFacebook()
    }

    private fun bindTitleBar() {
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.profile_social_account))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
        // The title bar is owned outside this fragment, so the model is sent as an event. The back
        // arrow delegates to NavigationManager.
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private fun initGoogle() {
        if (viewModel.isGoogleComponentNeeded()) {
            // Google signin method
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(resources.getString(R.string.google_client_id))
                .requestEmail()
                .build()
            // Built with the client id so the returned account carries an idToken, which
            // attachGoogle sends to the backend.
            context?.let { googleSignInClient = GoogleSignIn.getClient(it, gso)}
            binding.loginGoogleButton.setOnClickListener {
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN)
            }
            binding.deleteGoogleTextView.setOnClickListener {
                // When the view model says a registration is needed, a dialog collects it instead
                // of detaching. Its result comes back through onAddSocialAccountRegistrationEvent.
                if (viewModel.isRegistrationNeededBeforeDetach()) {
                    DialogManager.showAddSocialAccountDialog(context,
                        viewModel.getUserEmail(), SocialProviderType.google)
                } else {
                    detachGoogle()
                }
            }
        } else {
            binding.googleContainer.gone()
        }
    }

    private fun initFacebook() {
        if (viewModel.isFacebookComponentNeeded()) {
            // Login button
            binding.loginFacebookButton?.setPermissions(listOf("public_profile", "email"))
            binding.loginFacebookButton?.setFragment(this)

            // Callback registration
            callbackManager = CallbackManager.Factory.create()
            binding.loginFacebookButton.registerCallback(callbackManager, object: FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    attachFacebook(loginResult.accessToken.token)
                }

                // A cancelled Facebook login leaves the UI and the backend untouched.
                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                    DialogManager.showInfoDialog(exception.localizedMessage, context)
                }
            })
            binding.deleteFacebookTextView.setOnClickListener {
                if (viewModel.isRegistrationNeededBeforeDetach()) {
                    DialogManager.showAddSocialAccountDialog(context,
                        viewModel.getUserEmail(), SocialProviderType.facebook)
                } else {
                    detachFacebook()
                }
            }
        } else {
            binding.facebookContainer.gone()
        }
    }

    /**
     * Each provider is toggled on its own: linked shows the unlink text, unlinked shows the login
     * button. For example, a list of [google] shows the Facebook login button and the Google
     * unlink text.
     */
    private fun updateUI(providers: ArrayList<SocialProviderType>) {
        if (providers.contains(SocialProviderType.facebook)) {
            binding.deleteFacebookTextView.visible()
            binding.loginFacebookButton.gone()
        } else {
            binding.deleteFacebookTextView.gone()
            binding.loginFacebookButton.visible()
        }

        if (providers.contains(SocialProviderType.google)) {
            binding.deleteGoogleTextView.visible()
            binding.loginGoogleButton.gone()
        } else {
            binding.deleteGoogleTextView.gone()
            binding.loginGoogleButton.visible()
        }
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when Google sign-in fails. Its message is then shown
            // as a dialog and nothing is attached.
            val account = completedTask.getResult(ApiException::class.java)
            attachGoogle(account?.idToken)
        } catch (e: ApiException) {
            e.localizedMessage?.showAsDialog(context)
        }
    }

    private fun attachFacebook(token: String?) {
        LoadingManager.startTransparentLoading(context)
        // The loading overlay ends in the callback, whatever the outcome. On success,
        // refreshProviders pushes a new list through providersObserver to update the buttons.
        viewModel.addSocialProvider(SocialProviderType.facebook, token) { error ->
            LoadingManager.endLoading(context)
            if (error == null) {
                viewModel.refreshProviders()
            } else {
                // If the backend rejects the link, the local Facebook session is logged out, so
                // the login button starts a fresh login next time.
                LoginManager.getInstance().logOut()
                error.showAsDialog(context)
            }
        }
    }

    private fun attachGoogle(idToken: String?) {
        LoadingManager.startTransparentLoading(context)
        // Same flow as attachFacebook, but the Google session is not signed out on error.
        viewModel.addSocialProvider(SocialProviderType.google, idToken) { error ->
            LoadingManager.endLoading(context)
            if (error == null) {
                viewModel.refreshProviders()
            } else {
                error.showAsDialog(context)
            }
        }
    }

    private fun deleteSocialProvider(socialProviderType: SocialProviderType) {
        LoadingManager.startTransparentLoading(context)
        // The callback ends the loading overlay and passes error straight to showAsDialog. Unlike
        // attach, it does not call refreshProviders.
        viewModel.deleteSocialProvider(socialProviderType) { error ->
            LoadingManager.endLoading(context)
            error.showAsDialog(context)
        }
    }

    private fun detachFacebook() {
        // The local SDK session is ended before the backend link is removed.
        LoginManager.getInstance().logOut()
        deleteSocialProvider(SocialProviderType.facebook)
    }

    private fun detachGoogle() {
        // signOut clears the cached Google account, so the next link attempt shows the account
        // picker again.
        googleSignInClient.signOut()
        deleteSocialProvider(SocialProviderType.google)
    }
//endregion
    
    // region Event listeners
    @Suppress("unused")
    @Subscribe
    fun onAddSocialAccountRegistrationEvent(event: AddSocialAccountRegistrationEvent) {
        LoadingManager.startTransparentLoading(context)
        // registerUser reports which provider the registration was for. On success that provider
        // is detached and the list is refreshed; on error only the dialog is shown.
        viewModel.registerUser(event.email, event.password, event.socialProviderType) { socialProviderType, error ->
            LoadingManager.endLoading(context)
            if (error == null) {
                when (socialProviderType) {
                    SocialProviderType.facebook -> detachFacebook()
                    SocialProviderType.google -> detachGoogle()
                    else -> {}
                }
                viewModel.refreshProviders()
            } else {
                error.showAsDialog(context)
            }
        }
    }
    //endregion

//region Observers
    private val providersObserver = Observer<ResponseWrapper<ArrayList<SocialProviderType>?, String?>> { response ->
        when {
            // Data wins over error when both are set. An emission with neither set changes
            // nothing.
            response?.data != null -> response.data?.let { updateUI(it) }
            response?.error != null -> response.error?.showAsDialog(context)
        }
    }
//endregion

//region companion object
    companion object {
        @JvmStatic
        fun newInstance() = SocialAccountsFragment()

        /**
         * Distinguishes the Google sign-in result from other activity results in onActivityResult.
         */
        private const val REQUEST_CODE_SIGN_IN = 5321
    }
//endregion
}
