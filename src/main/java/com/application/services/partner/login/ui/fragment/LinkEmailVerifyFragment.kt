/*
 * Lets the user enter an OTP to confirm linking an email. onViewCreated reads the login hash and
 * masked email from the arguments that newInstance stores, shows the masked email in the heading
 * and wires the OTP field listeners. A debounced click on the link button passes the hash and the
 * entered OTP to verifyContactChange. That method sends a token verify action through an
 * OauthLoginHelperImpl built from the host PhoneLoginActivity's merchantAuthStatus.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.view.View
import com.application.services.partner.login.databinding.FragmentLinkEmailVerifyBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl

class LinkEmailVerifyFragment : BaseFragment(R.layout.fragment_link_email_verify) {
    /**
     * Holds the view binding only between onViewCreated and onDestroyView and is null outside that
     * span, which is why each use goes through a safe call.
     */
    private var binding: FragmentLinkEmailVerifyBinding? = null

    override fun isAddUserScreen(): Boolean {
        return true
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLinkEmailVerifyBinding.bind(view)

        // Either value is null when the fragment was built without these keys, and a null masked
        // email shows as an empty string in the heading.
        val tokenHash = arguments?.getString("arg_login_hash")
        val maskedEmail = arguments?.getString("arg_masked_email")

        binding?.let { b ->
            view.postDelayed(ShowKeyboardRunnable3(b, this), 300L)
            b.tbLinkEmailVerify.setNavigationOnClickListener(BackClickListener(this))

            val msg = AppContextHolder.mContext.resources.getString(
                R.string.enter_otp_received_on,
                maskedEmail ?: ""
            )
            b.tvSendOTPHeading.text = msg

            b.etOTP.setOnCompleteListener(LinkEmailOtpCompleteListener(b))
            b.etOTP.setOnChangeListener(OtpInputListener(b, 2))

            // A click has no effect unless the host is a PhoneLoginActivity, the hash is present
            // and the OTP field reports a value.
            b.btnLinkEmail.setOnDebouncedClickListener { clickedView, _ ->
                // Cast to PhoneLoginActivity to access flow variables
                val act = activity as? PhoneLoginActivity ?: return@setOnDebouncedClickListener

                // Call the verification logic with email flow params
                if (tokenHash != null) {
                    val otp = b.etOTP.otpValue
                    if (otp != null) {
                        verifyContactChange(tokenHash, otp, act, clickedView)
                    }
                }
            }
        }
    }

    private fun verifyContactChange(
        tokenHash: String,
        otp: String,
        act: PhoneLoginActivity,
        clickedView: View
    ) {
        val callback = LinkEmailVerifyCallback(act, clickedView)
        val moduleId = PhoneLoginActivity.STATE_DEFAULT

        // With no merchantAuthStatus on the activity, nothing is sent and the button click ends
        // silently.
        act.merchantAuthStatus?.let { authStatus ->
            OauthLoginHelperImpl(authStatus).onLoginAction(
                LoginActionRequest.TokenVerifyAction(tokenHash, otp, false, callback)
            )
        }
    }

    companion object {
        /** loginHash and the masked email of the account to link, as onViewCreated reads them. */
        fun newInstance(loginHash: String?, maskedEmail: String?) = LinkEmailVerifyFragment().apply {
            // These keys must match the ones onViewCreated reads.
            arguments = android.os.Bundle().apply {
                putString("arg_login_hash", loginHash)
                putString("arg_masked_email", maskedEmail)
            }
        }
    }
}
