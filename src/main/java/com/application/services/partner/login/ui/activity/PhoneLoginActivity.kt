/*
 * Hosts the login screens by adding fragments into one container, starting with the welcome
 * fragment, and sends OTP, social and Google sign-in actions through an OauthLoginHelperImpl built
 * from merchantAuthStatus. A successful login saves tokens and then observes the user config. The
 * config picks a view mode that either ends login at once or asks mainViewModel for multi-res
 * data, whose results reach a LoginStateObserver. merchantAuthStatus is created in onCreate and
 * its callback is cleared in onDestroy, and the calls that need it return early while it is null.
 */
package com.application.services.partner.login.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.LoginCallback
import com.application.services.partner.MerchantAuthLoginStatus
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Status
import com.application.services.partner.login.LoginViewModelFactory
import com.application.services.partner.login.databinding.PhoneLoginBinding
import com.application.services.partner.login.ui.fragment.EmailOTPVerificationFragment
import com.application.services.partner.login.ui.fragment.EmailSignupFragment
import com.application.services.partner.login.ui.fragment.LoginWelcomeFragment
import com.application.services.partner.login.ui.viewmodel.LoginViewModel
import com.application.services.partner.network.oauth.OAuthLoginKitDelegate
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.ResSelectorViewModel
import com.application.services.partner.utils.NotificationSoundPlayer
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showGreyToast
import com.application.services.uikit.utils.showToast
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.hasElsavoAccount
import com.zomato.loginkit.callbacks.LoginActionCallbacks
import com.zomato.loginkit.callbacks.OtpLoginCallbacks
import com.zomato.loginkit.helpers.GoogleLoginData
import com.zomato.loginkit.model.FailureData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginFailureReason
import com.zomato.loginkit.model.OtpData
import com.zomato.loginkit.model.OtpLoginResponse
import com.zomato.loginkit.model.SendOTPRequest
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl
import com.zomato.loginkit.LoginType
import io.perfmark.NavigationHelpers
import kotlinx.coroutines.launch

class PhoneLoginActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; any use before that, such as observeUserConfig or the OTP failure
     * path, would throw UninitializedPropertyAccessException.
     */
    lateinit var loginViewModel: LoginViewModel
    /**
     * Created on first access, which happens in onCreate when its results are observed, and scoped
     * to this activity through PartnerViewModelFactory.
     */
    val mainViewModel: ResSelectorViewModel by lazy {
        ViewModelProvider(
            this,
            PartnerViewModelFactory(this)
        )[ResSelectorViewModel::class.java]
    }
    /**
     * Null until onCreate builds it; submitLogin, loginWithSocial and the Google result handling
     * silently do nothing while it is null.
     */
    var merchantAuthStatus: MerchantAuthLoginStatus? = null
    /**
     * Inflated lazily; setContentView in onCreate forces it, so later pbLoader changes act on the
     * layout actually shown.
     */
    private val binding by lazy {
        PhoneLoginBinding.inflate(layoutInflater)
    }

    /**
     * The Lazy itself is kept, and its value is only read in completeLogin when the launch intent
     * is built.
     */
    private val dynamicFeatureLazy = lazy {
        DynamicFeatureManager.getInstance(this)
    }

    /**
     * Run after an OTP is sent successfully and when email signup succeeds; it is never reset
     * here, so whatever is assigned may run again on later events.
     */
    var onSuccessCallback : (() -> Unit)? = null

    companion object {
        const val STATE_DEFAULT = 0


        /**
         * Ends the login: syncs the Elsavo user only when all three checks pass, plays the
         * login sound, opens the launch intent, then finishes so back does not return to login.
         */
        fun completeLogin(activity: PhoneLoginActivity) {
            if (PartnerSettings.isElsavoEnabled && ElsaVoManager.isEnabled && hasElsavoAccount()) {
                ElsaVoManager.syncUser()
            }
            NotificationSoundPlayer.playNotificationSound2(
                activity,
                "RING_TYPE_LOGIN"
            )
            NavigationHelpers.startScreen(
                activity,
                AppUtils2.getLaunchIntent(
                    activity,
                    activity.dynamicFeatureLazy.value
                )
            )
            activity.finish()

        }

        /**
         * Tokens are saved only when the details carry one, with a user id that may be null. User
         * config is observed in every case, and that observer decides where login goes next.
         */
        fun saveLoginToken(activity: PhoneLoginActivity, details: LoginDetails, userId: Int?) {

            details.oauthToken?.let {
                OAuthLoginKitDelegate.saveTokens(it, userId)
            }
            activity.observeUserConfig()
        }
    }


    /**
     * Sends an OTP request whose callbacks drive the loader. isResend is passed through unchanged,
     * and nothing happens at all while merchantAuthStatus is null.
     */
    fun submitLogin(otpData: OtpData, isResend: Boolean) {
        val mInstance = merchantAuthStatus ?: return

        val callback = object : OtpLoginCallbacks {
            override fun onFailure(message: String?, errorCode: String?) {
                // The server message, if any, is shown before the error code is checked, so a
                // not_registered failure shows both the toast and the signup screen.
                message?.let { this@PhoneLoginActivity.showGreyToast(it) }
                // Only the "not_registered" code opens email signup, prefilled with the address
                // that failed; any server message is shown as a toast first.
                if (errorCode == "not_registered") {
                    // Kept in the view model so the email signup success branch in onCreate can
                    // pass the same address to the verification screen.
                    loginViewModel.signupEmail = otpData.email
                    val fragment = EmailSignupFragment()
                    val bundle = Bundle()
                    bundle.putString("arg_email", otpData.email)
                    fragment.arguments = bundle
                    showFragment(fragment, true)

                    AnalyticsEvent(
                        eventName = "email_not_registered",
                        tags = arrayOf("source_new_login")
                    ).send()
                }
                // The loader is hidden after every failure, whichever branch ran.
                this@PhoneLoginActivity.setLoading(false)
            }

            override fun onSuccess(response: OtpLoginResponse) {
                this@PhoneLoginActivity.setLoading(false)
                // The external callback runs before the confirmation toast and after the loader is
                // hidden.
                this@PhoneLoginActivity.onSuccessCallback?.invoke()
                val message = AppContextHolder.mContext.resources.getString(R.string.otp_sent_successfully)
                showToast(R.color.sushi_merchant_grey_800, this@PhoneLoginActivity, message)
            }

            override fun onStart() {
                this@PhoneLoginActivity.setLoading(true)
            }
        }

        val actions = LoginActionRequest.OtpRequestAction(otpData, callback, isResend)
        // A fresh helper is built for each request, each time wrapping the same
        // merchantAuthStatus.
        val helper = OauthLoginHelperImpl(mInstance)
        helper.onLoginAction(actions)
    }


    /**
     * Observes with this activity as lifecycle owner, so updates stop once it is destroyed;
     * statuses other than SUCCESS and ERROR are ignored.
     */
    fun observeUserConfig() {
        loginViewModel.getUserConfig().observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    val viewMode = result.data?.viewMode

                    // A non-blank view mode from the server only applies when epicentre is enabled
                    val finalViewMode = if (!viewMode.isNullOrBlank() &&
                        RemoteConfigHelper.getRemoteFlag("is_epicentre_enabled")
                    ) {
                        viewMode
                    } else {
                        "MERCHANT"
                    }

                    // For example, a view mode of "GROWTH" with the flag on is stored and ends
                    // login directly. The same value with the flag off, or a blank value, becomes
                    // "MERCHANT" and goes on to load multi-res data.
                    PartnerSettings.putString("user_view_mode", finalViewMode)
                    if (finalViewMode == "GROWTH") {
                        completeLogin(this)
                    } else {
                        mainViewModel.getMultiResData()
                    }
                }

                // A failed config fetch falls back to MERCHANT and the multi-res path, so login is
                // not blocked by it.
                Status.ERROR -> {
                    PartnerSettings.putString(
                        "user_view_mode",
                        "MERCHANT"
                    )
                    mainViewModel.getMultiResData()
                }

                else -> {}
            }
        }
    }

    /**
     * Adds the fragment on top of those already in loginContainer rather than replacing them,
     * tagged with its simple class name. commitAllowingStateLoss lets this run from async
     * callbacks after state is saved, at the risk of the transaction being lost on restore.
     */
    fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_right,
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )
        transaction.add(
            com.application.services.partner.zmfeaturelogin.R.id.loginContainer,
            fragment,
            fragment.javaClass.simpleName
        )
        // Only fragments added with a back stack entry are popped by back; the welcome fragment is
        // added without one, so back from it leaves the activity.
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        transaction.commitAllowingStateLoss()
    }
    /**
     * Returns without invoking the given callbacks when merchantAuthStatus is null.
     */
    fun loginWithSocial(request: SendOTPRequest, callbacks: LoginActionCallbacks) {
        val mInstance = merchantAuthStatus ?: return
        val helper = OauthLoginHelperImpl(mInstance)
        helper.onLoginAction(LoginActionRequest.SendOtpAction(request, callbacks))
    }

    fun setLoading(loading: Boolean) {
        if (loading)
            binding.pbLoader.visibility = View.VISIBLE
        else
            binding.pbLoader.visibility = View.GONE
    }

    /** The login went through: the same as [completeLogin] for this activity. */
    fun onLoginCompleted() = completeLogin(this)

    /** Same as [setLoading], in the name the login fragments' observers call. */
    fun showLoader(show: Boolean) = setLoading(show)


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the Google sign-in flow
        if (requestCode == 36865) {
            // If the status or its Google helper is missing, the helper's callbacks are never told
            // about this result.
            val mInstance = merchantAuthStatus ?: return
            val loginHelper = mInstance.googleLoginHelper

            if (loginHelper != null && requestCode == 36865) {
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        val task: Task<GoogleSignInAccount> =
                            GoogleSignIn.getSignedInAccountFromIntent(data)
                        // Throws ApiException when sign-in failed, which the catch below reports
                        // as FAILURE_API_EXCEPTION.
                        val result = task.getResult(ApiException::class.java)

                        // A signed-in account reports success only when it has an id token; a
                        // missing token or missing account each report their own failure reason.
                        if (result != null) {
                            val idToken = result.idToken
                            if (idToken != null) {
                                val googleLoginData = GoogleLoginData(idToken, result.email, false)
                                val callbacks = loginHelper.callback
                                callbacks?.onGoogleLoginSuccess(googleLoginData)
                            } else {
                                val callbacks = loginHelper.callback
                                callbacks?.onGoogleLoginFailure(
                                    LoginFailureReason.FAILURE_ID_TOKEN_NULL,
                                    null
                                )
                            }
                        } else {
                            val callbacks = loginHelper.callback
                            callbacks?.onGoogleLoginFailure(LoginFailureReason.FAILURE_ACCOUNT_NULL, null)
                        }
                    } catch (e: ApiException) {
                        val callbacks = loginHelper.callback
                        callbacks?.onGoogleLoginFailure(LoginFailureReason.FAILURE_API_EXCEPTION, e)
                    }
                } else {
                    // Only a cancel is passed on; an OK result with null data or any other result
                    // code reports nothing.
                    if (resultCode == RESULT_CANCELED) {
                        val callbacks = loginHelper.callback
                        callbacks?.onCancel()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Launched in lifecycleScope, so the reset is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            SettingsManager.setBlockingError(null)
        }
        loginViewModel = ViewModelProvider(
            this,
            LoginViewModelFactory(this)
        )[LoginViewModel::class.java]

        // Only on a fresh start; after recreation the FragmentManager restores the fragments, so
        // adding the welcome fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(LoginWelcomeFragment(), false)
        }

        // Receives the outcomes of the getMultiResData requests made from observeUserConfig.
        val loginStateObserver = LoginStateObserver(this)
        mainViewModel.results.observe(this, loginStateObserver)

        // This callback object refers back to the activity, which is why onDestroy clears it.
        merchantAuthStatus = MerchantAuthLoginStatus(this, object : LoginCallback {
            override fun onLoginStart(loginType: LoginType) {
                this@PhoneLoginActivity.setLoading(true)
            }

            override fun onLoginSuccess(loginType: LoginType, loginDetails: LoginDetails) {
                this@PhoneLoginActivity.setLoading(false)
                // The branches depend on LoginType's declaration order through ordinal. Ordinal 1,
                // or any value outside the cases below, only hides the loader.
                when (loginType.ordinal) {
                    // social account login
                    0 -> {
                        val user = loginDetails.user
                        // saveLoginToken also starts observeUserConfig, which carries the flow on
                        // to the next screen or completion.
                        saveLoginToken(this@PhoneLoginActivity, loginDetails, user?.id)
                        AppUtils2.hideKeyboard(this@PhoneLoginActivity, null)
                        AnalyticsEvent(
                            eventName = "signup_account_link_social",
                            tags = arrayOf(PartnerSettings.getUserId(), loginType.name)
                        ).send()
                        PartnerSettings.putString("login_method", "GOOGLE")
                    }

                    // email login
                    2 -> {
                        val user = loginDetails.user
                        saveLoginToken(this@PhoneLoginActivity, loginDetails, user?.id)
                        AppUtils2.hideKeyboard(this@PhoneLoginActivity, null)
                        AnalyticsEvent(
                            eventName = "email_login_success",
                            tags = arrayOf("source_new_login")
                        ).send()
                        PartnerSettings.putString(
                            "login_method",
                            "EMAIL_LOGIN"
                        )
                    }

                    // email signup: continue with email OTP verification
                    3 -> {
                        // No token is saved here; the flow moves to email OTP verification using
                        // loginViewModel.signupEmail, which submitLogin sets on a not_registered
                        // failure.
                        onSuccessCallback?.invoke()
                        val email = loginViewModel.signupEmail
                        val fragment = EmailOTPVerificationFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("arg_verify_email", true)
                        bundle.putString("arg_email", email)
                        fragment.arguments = bundle
                        showFragment(fragment, true)
                        AnalyticsEvent(
                            eventName = "email_signup_initiate",
                            tags = arrayOf("source_new_login")
                        ).send()
                    }

                    // OTP login
                    4 -> {
                        // Unlike the social and email branches, OTP login sends no analytics event
                        // here.
                        val user = loginDetails.user
                        saveLoginToken(this@PhoneLoginActivity, loginDetails, user?.id)
                        AppUtils2.hideKeyboard(this@PhoneLoginActivity, null)
                        PartnerSettings.putString("login_method", "OTP")
                    }
                }

            }

            override fun onLoginFailure(loginType: LoginType, failureData: FailureData) {
                this@PhoneLoginActivity.setLoading(false)
                // The failure's errorDescription is shown as given, with the loader hidden first.
                showToast(
                    R.color.sushi_merchant_grey_800,
                    this@PhoneLoginActivity,
                    failureData.errorDescription
                )
            }

            // A cancel only hides the loader, with no message and no screen change.
            override fun onLoginCancel(loginType: LoginType) {
                this@PhoneLoginActivity.setLoading(false)

            }

        })
    }

    override fun onDestroy() {
        // Drops merchantAuthStatus's reference to the callback object, which holds this activity,
        // before the activity is torn down.
        merchantAuthStatus?.callback = null
        super.onDestroy()
    }


}
