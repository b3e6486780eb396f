/*
 * Runs a two-step email login screen: the user enters an email, and the continue button's tag
 * decides whether a click requests an OTP or verifies one. Sending goes through the host
 * PhoneLoginActivity's submitLogin. The activity's onSuccessCallback then switches the screen into
 * OTP entry through showOtpSentState, which starts the resend countdown and wires the OTP field.
 * Arguments can skip the first step by supplying the email directly. Views are reached through a
 * nullable binding that onDestroyView clears, so every access is null-guarded.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.application.services.partner.login.databinding.FragmentEmailOtpVerificationBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.TimeConstants
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.elsavo.app.v2.utilities.isValidEmail
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.OtpData
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl
import java.util.concurrent.TimeUnit

class EmailOTPVerificationFragment : BaseFragment(R.layout.fragment_email_otp_verification) {
    var binding: FragmentEmailOtpVerificationBinding? = null
    private var timer: CountDownTimer? = null

    override fun isAddUserScreen(): Boolean = true

    /**
     * Puts the screen into the OTP-entry state: a disabled continue button, a heading naming the
     * email, a thirty-second resend countdown and a hidden resend button.
     */
    fun showOtpSentState(email: String) {
        binding?.btnContinue?.isEnabled = false
        binding?.btnContinue?.text = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.txt_continue)
        binding?.tvSendOTPHeading?.text = AppContextHolder.mContext.resources.getString(R.string.enter_otp_received_on, email)

        binding?.tvResendCode?.text = AppContextHolder.mContext.resources.getString(
            R.string.resend_otp_time_left,
            TimeUnit.MILLISECONDS.toSeconds(TimeConstants.THIRTY_SECONDS_MILLIS)
        )
        // Cancelling the old timer first stops a repeated call, such as after a resend succeeds,
        // from leaving two countdowns running against the same label.
        timer?.cancel()
        timer = ResendOtpTimer(this, TimeConstants.THIRTY_SECONDS_MILLIS).start()
        binding?.btnResendOTP?.visibility = View.GONE

        binding?.etOTP?.setOnCompleteListener(OtpInputListener(this, 1))
        binding?.etOTP?.setOnChangeListener(OtpValidationListener(this, 1))

        // Resend clears the typed OTP and submits the email again with true as the second
        // argument, while the first send passes false.
        binding?.btnResendOTP?.setOnDebouncedClickListener {
            binding?.etOTP?.setText("")
            (activity as? PhoneLoginActivity)?.submitLogin(OtpData(binding?.inputEmail?.editText?.text?.toString().orEmpty()), true)
        }

        view?.postDelayed(ShowKeyboardRunnable(this, 1), 300)
    }

    /**
     * The timer is cancelled here because a CountDownTimer keeps ticking until cancelled, even
     * after its view is gone. The email text is cleared before the binding is dropped, because
     * nothing can reach the field afterwards.
     */
    override fun onDestroyView() {
        AppUtils2.hideKeyboard(requireActivity(), null)
        binding?.inputEmail?.editText?.text?.clear()
        timer?.cancel()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEmailOtpVerificationBinding.bind(view)

        view.postDelayed(ShowKeyboardRunnable(this, 0), 300)

        binding?.verifyToolbar?.setNavigationOnClickListener(NavigateBackClickListener(this, 1))
        // Back presses pop the stack to the "PhoneLoginFragment" entry; flag 0 keeps that entry
        // itself on the stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack("PhoneLoginFragment", 0)
            }
        })

        // The tag is the screen's state: "send_otp" until the OTP is sent, then "verify_otp".
        binding?.btnContinue?.tag = "send_otp" // Initial state

        // While the email is being typed, the button is enabled only when the text passes
        // isValidEmail.
        binding?.inputEmail?.editText?.addTextChangeListener { text ->
            binding?.btnContinue?.isEnabled = text.toString().isValidEmail()
        }

        binding?.btnContinue?.setOnDebouncedClickListener {
            val btnTag = binding?.btnContinue?.tag
            if (btnTag == "send_otp") {
                (activity as? PhoneLoginActivity)?.submitLogin(
                    OtpData(email = binding?.inputEmail?.editText?.text?.toString().orEmpty()),
                    false
                )
            } else if (btnTag == "verify_otp") {
                (activity as? PhoneLoginActivity)?.let { activity ->
                    val email = binding?.inputEmail?.editText?.text?.toString().orEmpty()
                    val otp = binding?.etOTP?.getOtpValue()
                    val loginData = LoginData(email, otp.orEmpty())

                    // With no merchantAuthStatus on the activity, verification is skipped, but the
                    // keyboard is still hidden.
                    activity.merchantAuthStatus?.let { merchantAuthStatus ->
                        OauthLoginHelperImpl(merchantAuthStatus).onLoginAction(
                            LoginActionRequest.LoginAction(loginData, false)
                        )
                    }
                    AppUtils2.hideKeyboard(activity, null)
                }
            }
        }

        (activity as? PhoneLoginActivity)?.let {
            // Assigning the callback replaces any earlier one on the activity. It reads the email
            // back from the field before the OTP state shows it.
            it.onSuccessCallback = {
                binding?.btnContinue?.tag = "verify_otp"
                binding?.inputEmail?.isEnabled = false
                binding?.inputEmail?.visibility = View.GONE
                binding?.groupVerifyOTP?.visibility = View.VISIBLE

                showOtpSentState(binding?.inputEmail?.editText?.text.toString())
            }
        }

        val args = arguments
        // Verify mode goes straight to OTP entry; a missing ARG_EMAIL leaves the field null and
        // the heading shows an empty email.
        if (args != null && args.getBoolean(ARG_VERIFY_EMAIL)) {
            binding?.btnContinue?.tag = "verify_otp"
            binding?.inputEmail?.editText?.setText(args.getString(ARG_EMAIL))
            binding?.inputEmail?.isEnabled = false
            binding?.inputEmail?.visibility = View.GONE
            binding?.groupVerifyOTP?.visibility = View.VISIBLE
            showOtpSentState(args.getString(ARG_EMAIL) ?: "")
        }
    }

    companion object {
        const val ARG_EMAIL = "arg_email"
        const val ARG_VERIFY_EMAIL = "arg_verify_email"
    }
}
