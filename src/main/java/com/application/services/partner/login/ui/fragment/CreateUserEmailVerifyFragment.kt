/*
 * Shows the screen where the user enters the OTP sent to an email and sends it for verification.
 * The hash and email come from the arguments that newInstance writes. The verify button is enabled
 * only while the entered OTP is valid. A debounced click sends an OtpVerifyAction only when the
 * host is PhoneLoginActivity, the hash is non-null and the activity's merchantAuthStatus is set,
 * with PhoneLoginResultCallback receiving the result.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.login.LoginViewModelFactory
import com.application.services.partner.login.databinding.EmailVerifyBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.login.ui.viewmodel.LoginViewModel2
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl

class CreateUserEmailVerifyFragment : BaseFragment(R.layout.fragment_create_user_verify_email) {
    /**
     * Valid only between onViewCreated and onDestroyView; the click handler reads it with safe
     * calls.
     */
    var binding: EmailVerifyBinding? = null
    /**
     * The empty default is replaced in onViewCreated and becomes null if the argument is absent.
     */
    private var hash: String? = ""
    private var email: String? = ""

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        ViewModelProvider(
            this,
            LoginViewModelFactory(requireContext())
        ).get(LoginViewModel2::class)
        binding = EmailVerifyBinding.bind(view).apply {
            // These assign the fragment's fields, not the binding's, even though they sit inside
            // the binding's apply block.
            hash = arguments?.getString("arg_hash")
            email = arguments?.getString("arg_email")

            // show the keyboard in 300ms
            view.postDelayed(
                {
                    // The delayed call is posted on the view, so it runs after layout gives the
                    // OTP field a chance to take focus.
                    AppUtils2.showKeyboard(activity, etOTPCreateUserVerify)
                }, 300L
            )
            tbLinkEmailVerify.setNavigationOnClickListener {
                AppUtils2.hideKeyboard(requireActivity(), null)
                // The back arrow finishes the whole host activity instead of popping this
                // fragment.
                requireActivity().finish()
            }
            // A null email puts an empty string into the heading.
            tvSendOTPHeading.text = AppContextHolder.getAppContext().resources.getString(
                R.string.enter_otp_received_on,
                email ?: ""
            )
            etOTPCreateUserVerify.setOnCompleteListener { _ ->
            }
            etOTPCreateUserVerify.setOnChangeListener {
                // Recomputed on every change, so deleting a digit disables the button again.
                btnVerifyEmail.enableDisable(etOTPCreateUserVerify.isOtpValid())
            }

            // Debouncing keeps a quick double tap from sending two verify requests.
            btnVerifyEmail.setOnDebouncedClickListener {
                if (activity is PhoneLoginActivity) {
                    (activity as? PhoneLoginActivity)?.let { loginActivity ->
                        hash?.let {
                            // When the activity has no auth status yet, the click does nothing.
                            val authStatus = loginActivity.merchantAuthStatus
                            if (null != authStatus) {
                                val otp = binding?.etOTPCreateUserVerify?.otpValue
                                // A new helper is built from the current auth status on every
                                // click.
                                OauthLoginHelperImpl(authStatus).onLoginAction(
                                    LoginActionRequest.OtpVerifyAction(
                                        hash = hash!!,
                                        otp = "$otp",
                                        callback = PhoneLoginResultCallback(
                                            loginActivity,
                                            this@CreateUserEmailVerifyFragment
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** hash of the login and the email the OTP went to, as onViewCreated reads them. */
        fun newInstance(hash: String?, email: String?) = CreateUserEmailVerifyFragment().apply {
            // The keys must match the ones read in onViewCreated.
            arguments = android.os.Bundle().apply {
                putString("arg_hash", hash)
                putString("arg_email", email)
            }
        }
    }
}
