/*
 * Shows Facebook and Google sign-in buttons for whichever providers SocialLoginViewModel reports
 * as enabled, and passes each provider's token to SocialLoginViewModel.login. init runs once the
 * activity is created and builds a provider's client and callbacks only when that provider is
 * enabled, which is why callbackManager and googleSignInClient are lateinit. Both providers report
 * back through onActivityResult, which sends Facebook request codes to callbackManager and
 * REQUEST_CODE_SIGN_IN to handleGoogleSignInResult. The login outcome arrives later as event bus
 * events, which stop the matching progress indicator and then either show a dialog or navigate
 * away.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.enumeration.LoginType
import hu.brarodor.android.loginetwebshop.enumeration.SocialLoginState
import hu.brarodor.android.loginetwebshop.event.SocialLoginErrorEvent
import hu.brarodor.android.loginetwebshop.event.SocialLoginSuccessEvent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentSocialLoginBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.SocialLoginViewModel

import org.greenrobot.eventbus.Subscribe

class SocialLoginFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SocialLoginFragment()
    }

    private lateinit var binding: FragmentSocialLoginBinding

    private lateinit var callbackManager: CallbackManager
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * onActivityResult matches this code to tell the Google sign-in result apart from Facebook's.
     */
    private val REQUEST_CODE_SIGN_IN = 5321

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentSocialLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init reads binding, so it must run after onCreateView has assigned it.
        init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // callbackManager is set only in initFacebookLoginData, so this branch relies on Facebook
        // login being enabled.
        if (FacebookSdk.isFacebookRequestCode(requestCode))
            callbackManager.onActivityResult(requestCode, resultCode, data)
        else if (requestCode == REQUEST_CODE_SIGN_IN) {
            // The task may carry an ApiException instead of an account, and
            // handleGoogleSignInResult unpacks it.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun init() {

        // The divider and hint are made visible when at least one provider is enabled; with none
        // enabled, they keep their layout visibility.
        if (SocialLoginViewModel.isFacebookLoginEnabled() || SocialLoginViewModel.isGoogleLoginEnabled()) {
            binding.dividerSocialLeftView.visible()
            binding.dividerSocialRightView.visible()
            binding.socialLoginHintTextView.visible()
        }

        if (SocialLoginViewModel.isGoogleLoginEnabled()) {
            initGoogleLoginData()
        }

        if (SocialLoginViewModel.isFacebookLoginEnabled()) {
            // Clears any Facebook session left from before, so the button starts a new login.
            LoginManager.getInstance().logOut()
            initFacebookLoginData()
        }
    }

    private fun initGoogleLoginData() {
        binding.loginGoogleButton.visible()
        // googleSignInClient is assigned further down, and a click can only come after init
        // finishes. Clicks start sign-in only in the ENABLED state and are ignored in any other
        // state.
        binding.loginGoogleButton.setOnClickListener {
            val loginState = SocialLoginViewModel.getGoogleLoginState()
            when (loginState) {
                SocialLoginState.ENABLED -> {
                    // Signing out first makes Google ask for an account again instead of reusing
                    // the last one.
                    googleSignInClient.signOut()
                    binding.loginGoogleButton?.startAnimation()
                    val signInIntent = googleSignInClient.signInIntent
                    startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN)
                }
                else -> {

                }
            }
        }

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(resources.getString(R.string.google_client_id))
            .requestEmail()
            .build()
        // The client is created only when the fragment has a context.
        context?.let {
            googleSignInClient = GoogleSignIn.getClient(it, gso)
        }
    }

    private fun initFacebookLoginData() {

        callbackManager = CallbackManager.Factory.create()

        val loginButton: LoginButton = binding.loginFacebookButton
        loginButton.visible()
        loginButton.setPermissions(listOf("public_profile", "email"))
        // This makes the login button start its activity from this fragment, so the result arrives
        // in this fragment's onActivityResult.
        loginButton.setFragment(this)
        loginButton.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // The loading indicator started here is ended by the FACEBOOK branch of either
                    // event handler below.
                    LoadingManager.startLoading(loginButton.context)
                    SocialLoginViewModel.login(
                        SocialProviderType.facebook,
                        loginResult.accessToken.token
                    )
                }

                // Cancelling needs no cleanup because loading starts only on success.
                override fun onCancel() {}

                override fun onError(exception: FacebookException) {
                    DialogManager.showInfoDialog(
                        exception.localizedMessage,
                        loginButton.context
                    )
                }
            })
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed; on success the ID token is passed
            // on and may be null.
            val account = completedTask.getResult(ApiException::class.java)
            SocialLoginViewModel.login(SocialProviderType.google, account?.idToken)
        } catch (e: ApiException) {
            binding.loginGoogleButton?.endAnimation()
            // A user cancellation stops the button animation silently, while any other status code
            // also shows its message.
            if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                DialogManager.showInfoDialog(e.localizedMessage, context)
            }
        }
    }

    @Subscribe
    fun onSocialLoginErrorEvent(event: SocialLoginErrorEvent) {
        // The cleanup for each login type undoes what that flow started: the loading indicator for
        // Facebook and the button animation for Google.
        when (event.loginType) {
            LoginType.FACEBOOK -> LoadingManager.endLoading(context)
            LoginType.GOOGLE -> binding.loginGoogleButton?.endAnimation()
            else -> {
            }
        }
        DialogManager.showInfoDialog(event.errorMessage, context)
    }

    @Subscribe
    fun onSocialLoginSuccessEvent(event: SocialLoginSuccessEvent) {

        // Navigation and context need an attached fragment, so a late event after detaching is
        // ignored. The error handler has no such check.
        if (!isAdded) {
            return
        }

        when (event.loginType) {
            LoginType.FACEBOOK -> LoadingManager.endLoading(context)
            LoginType.GOOGLE -> binding.loginGoogleButton?.endAnimation()
            else -> {
            }
        }

        // The current tab stack is cleared before switching to the profile tab, and the post-login
        // navigation runs last.
        NavigationManager.clearCurrentMainTabStack()
        NavigationManager.changeProfileMainTab()
        NavigationManager.handleNavigationAfterLogin()
    }
}
