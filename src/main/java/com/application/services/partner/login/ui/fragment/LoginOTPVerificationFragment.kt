/*
 * Runs the screen where a partner types the one-time code sent to their phone, then submits it or
 * asks for a new code. onViewCreated reads the newInstance arguments into fields, starts the Play
 * services SMS retriever, wires the inputs, and starts the resend countdown. Every send goes
 * through the companion submitOtp, which reads those fields back, so it must run only after
 * onViewCreated. onMessageReceived auto-fills and submits a code of the configured length.
 * onDestroyView releases the binding, the receiver and the timer, and the timer callbacks tolerate
 * a binding that is already null.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.login.LoginViewModelFactory
import com.application.services.partner.login.databinding.FragmentLoginOtpVerificationBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.login.ui.viewmodel.LoginViewModel2
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.SMSBroadCastReceiver
import com.application.services.partner.utils.TextResultListener
import com.application.services.partner.utils.TimeConstants
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.loginkit.model.SendOTPRequest
import java.util.concurrent.TimeUnit

class LoginOTPVerificationFragment :
    BaseFragment(layoutId = R.layout.fragment_verify_otp),
    TextResultListener {

    companion object {
        /** The phone the OTP went to and the OTP request's id, as onViewCreated reads them. */
        fun newInstance(
            phoneNumber: String,
            countryIsdCode: String?,
            countryId: Int,
            otpUuid: String?,
            ivrFlag: Boolean,
        ) = LoginOTPVerificationFragment().apply {
            arguments = android.os.Bundle().apply {
                putString("arg_phone_number", phoneNumber)
                putString("arg_country_isd_code", countryIsdCode)
                putInt("arg_country_id", countryId)
                putString("arg_otp_uuid", otpUuid)
                putBoolean("arg_ivr_flag", ivrFlag)
            }
        }

        fun submitOtp(
            fragment: LoginOTPVerificationFragment,
            otp: String?
        ) {
            // Returns without doing anything if the fragment is detached or hosted by any activity
            // other than PhoneLoginActivity.
            val phoneLoginActivity = fragment.activity as? PhoneLoginActivity ?: return
            // Reading the lateinit field throws if onViewCreated has not yet assigned it.
            val phone = fragment.mPhoneNumber
            val countryId = fragment.countryId
            val partnerApp =
                fragment.requireContext().packageName
            val otpUuId = fragment.otpUuid
            phoneLoginActivity.loginWithSocial(
                SendOTPRequest(
                    phone = phone.orEmpty(),
                    countryId = countryId,
                    verificationType = otp,
                    packageName = partnerApp,
                    otpMessageUuid = otpUuId
                ),
                ResendOtpCallback(fragment, otp.orEmpty())
            )
        }
    }

    /**
     * Non-null only between onViewCreated and onDestroyView; the timer and message callbacks use
     * safe calls because they can fire outside that window.
     */
    var binding: FragmentLoginOtpVerificationBinding? = null

    /** Sends otp (or "call" / "sms" for a new code) for this screen's phone; see the companion. */
    fun submitOtp(otp: String?) = submitOtp(this, otp)
    /**
     * Assigned only inside the arguments block of onViewCreated, so a fragment created without
     * arguments never gets a value here.
     */
    private lateinit var mPhoneNumber: String

    /** The phone number this screen verifies (the "arg_phone_number" argument, read in onViewCreated). */
    val phoneNumber: String
        get() = mPhoneNumber
    private var countryIsdCode: String? = null
    /**
     * The default of 1 lasts only until onViewCreated, where getInt returns 0 if the argument key
     * is absent.
     */
    var countryId: Int = 1
    var ivrFlag: Boolean = false
    var otpUuid: String? = null
    var viewModel: LoginViewModel2? = null
    /**
     * Kept so a restart or onDestroyView can cancel the running countdown.
     */
    private var resendTimer: CountDownTimer? = null

    override fun isAddUserScreen(): Boolean {
        return true
    }

    /**
     * Lazy, so the instance unregistered in onDestroyView is the same one created on first use.
     */
    val smsReceiver by lazy { SMSBroadCastReceiver(true) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding =
            FragmentLoginOtpVerificationBinding.bind(view)
        binding?.apply {
                // With no activity, client and task stay null and no SMS listening starts.
                val client = activity?.let { SmsRetriever.getClient(it) }
                val task =
                    client?.startSmsRetriever()
                task?.addOnSuccessListener(
                    SmsRetrieverSuccessListener(
                        SmsReceiverRegistrar(
                            this@LoginOTPVerificationFragment
                        )
                    )
                )
                task?.addOnFailureListener(
                    SmsFailureHandler(
                        this@LoginOTPVerificationFragment
                    )
                )

                val appContext = requireContext()
                // The ViewModel is scoped to the fragment, not its view, so it outlives a view
                // that is destroyed and recreated.
                viewModel =
                    ViewModelProvider(
                        this@LoginOTPVerificationFragment,
                        LoginViewModelFactory(
                            appContext
                        )
                    )[LoginViewModel2::class]

                arguments?.let {
                    // With an argument bundle present, a missing number becomes an empty string
                    // rather than leaving the lateinit unset.
                    mPhoneNumber = it.getString(
                        "arg_phone_number",
                        ""
                    )
                    countryIsdCode = it.getString(
                        "arg_country_isd_code",
                        ""
                    )
                    countryId = it.getInt(
                        "arg_country_id"
                    )
                    otpUuid = it.getString(
                        "arg_otp_uuid"
                    )
                    ivrFlag = it.getBoolean("arg_ivr_flag")
                    it.getString("arg_hash_id")
                }
                val backIcon = AppContextHolder.getDrawable(com.application.services.partner.R.drawable.ic_back_arrow)

                verifyToolbar.navigationIcon = backIcon

                verifyToolbar.setNavigationOnClickListener(NavigateBackClickListener(this@LoginOTPVerificationFragment, 2))
                // When this id is set, the back arrow is removed and leaving depends on the
                // feature flag: either a close button is shown or back presses are swallowed.
                if (PartnerSettings.getResId().isNotBlank()) {
                    tvBusinessOps.visibility = View.VISIBLE
                    verifyToolbar.navigationIcon = null
                    if (FeatureFlags.isUserCreationDismissAllowed()) {
                        ivClose.visibility = View.VISIBLE
                        ivClose.setDebouncedClick(OnBackClick(this@LoginOTPVerificationFragment))
                    } else {
                        ivClose.visibility = View.GONE
                        // The callback is added to the activity's dispatcher with the view's
                        // lifecycle owner, so it is removed automatically when this view is destroyed.
                        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, NoOpBackPressCallback(true))
                    }
                }

                // Joins code and number with a hyphen, so "+1" and "555" show as "+1-555"; a
                // missing ISD code leaves only "-555".
                tvSendOTPHeading.text =
                    AppContextHolder.getStringFormatted(
                        R.string.enter_otp_received_on,
                        "$countryIsdCode-$mPhoneNumber"
                    )
                btnContinue.text =
                    AppContextHolder.getString(com.application.services.partner.R.string.txt_continue)

                // Shows the full timeout in seconds before the first tick arrives; a 30000 ms
                // timeout shows 30.
                tvResendCode.text = AppContextHolder.getStringFormatted(
                    R.string.resend_otp_time_left,
                    TimeUnit.MILLISECONDS.toSeconds(TimeConstants.OTP_RESEND_TIMEOUT_MILLIS)
                )

                updateResendOptions(ivrFlag)

                // Completion and edits of the code field go to these listeners, which get both the
                // binding and the fragment.
                etOTP.setOnCompleteListener(
                    OtpCompleteListener(
                        this,
                        this@LoginOTPVerificationFragment
                    )
                )
                etOTP.setOnChangeListener(OtpValidationListener(this, 2))

                btnResendOTP.setDebouncedClick(OnCallOrSmsClick(this@LoginOTPVerificationFragment))

                btnResendOTPCall.setDebouncedClick(OnCallClick(this@LoginOTPVerificationFragment))

                // The keyboard runnable runs 300 ms after the view is created, not at once.
                view.postDelayed(ShowKeyboardRunnable(this, this@LoginOTPVerificationFragment, 2), 300)

                // Clears any merchantOtpResult left in the longer-lived ViewModel from an earlier
                // view.
                viewModel?.merchantOtpResult?.setValue(null)

                // Bound to the view's lifecycle, so observers stop with the view and a recreated
                // view does not add duplicates.
                viewModel?.loginResult?.observe(
                    getViewLifecycleOwner(),
                    PlaceOrderRepository(this@LoginOTPVerificationFragment, 0)
                )
                viewModel?.liveEvent?.observe(
                    getViewLifecycleOwner(),
                    LiveEventObserver(this@LoginOTPVerificationFragment, 0)
                )
            }
    }

    /**
     * The IVR path shows only the call button at once; the other path hides both buttons until a
     * countdown ends.
     */
    fun updateResendOptions(isIvr: Boolean) {
        if (isIvr) {
            binding?.apply {
                tvResendCode.visibility = View.GONE
                btnResendOTP.visibility = View.VISIBLE
                btnResendOTPCall.visibility = View.GONE
                btnResendOTP.text = AppContextHolder.mContext.resources.getString(R.string.receive_otp_call)
            }
        } else {
            binding?.apply {
                btnResendOTP.visibility = View.GONE
                btnResendOTPCall.visibility = View.GONE
            }
            // Cancelling first keeps a second call from leaving two timers writing to the same
            // views.
            resendTimer?.cancel()

            resendTimer = object : CountDownTimer(
                TimeConstants.OTP_RESEND_TIMEOUT_MILLIS,
                1000
            ) {
                // The timer is built only when isIvr is false, so here the buttons get the SMS
                // label and both become visible.
                override fun onFinish() {
                    binding?.apply {
                        tvResendCode.visibility = View.GONE

                        btnResendOTP.visibility = View.VISIBLE
                        btnResendOTPCall.visibility = View.VISIBLE
                        if (isIvr) {
                            btnResendOTP.text = AppContextHolder.mContext.resources.getString(R.string.receive_otp_call)
                            btnResendOTPCall.visibility = View.GONE
                        } else if(!isIvr){
                            btnResendOTP.text = AppContextHolder.mContext.resources.getString(R.string.resend_otp_via_sms)
                        }
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    binding?.apply {
                        // toSeconds truncates, so 29400 ms left shows 29.
                        tvResendCode.text = AppContextHolder.mContext.resources.getString(
                            R.string.resend_otp_time_left,
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        )
                    }
                }
            }.start()
        }
    }

    override fun onDestroyView() {
        binding = null
        // The binding is dropped before the other cleanup steps run.
        AppUtils2.hideKeyboard(activity, null)
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered;
            // catching it lets teardown finish when the receiver was never registered.
            requireContext().unregisterReceiver(smsReceiver)
        } catch (_: IllegalArgumentException) {
        }
        resendTimer?.cancel()
        super.onDestroyView()
    }

    override fun onMessageReceived(message: String) {
        // Only a message whose length equals the remote-config "login_otp_length" is used; with a
        // configured 6, a six-character message is filled in and submitted via the continue
        // button, and any other length is ignored.
        if (message.length ==
            FirebaseRemoteConfig.getInstance()
                .getLong("login_otp_length")
                .toInt()
        ) {
            binding?.apply {
                etOTP?.setText(message)
                btnContinue?.callOnClick()
            }
        }
    }

    /**
     * Cancellation from the text source needs no action here.
     */
    override fun onCancel() = Unit
}
