package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.ads.viewmodels.AdsTimerViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewmodels.OtpRequestCoroutine
import com.application.services.partner.promos.databinding.OtpVerificationBinding
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.SMSBroadCastReceiver
import com.application.services.partner.utils.TextResultListener
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * Sheet where the partner enters the OTP sent to confirm an ads payment: the code is verified
 * through the timer view model, a new code can be asked for once the countdown ends, and a code
 * arriving by SMS is filled in.
 */
class AdsOtpVerificationFragment : BottomSheetDialogFragment(), TextResultListener {

    var binding: OtpVerificationBinding? = null

    /** The ads flow's shared view model (the one of the screen that opened the sheet). */
    var sharedViewModel: AdsSharedViewModel? = null

    /** The view model holding the billing request the code confirms (the shared one). */
    val viewModel: AdsSharedViewModel?
        get() = sharedViewModel

    var timerViewModel: AdsTimerViewModel? = null
    val smsReceiver = SMSBroadCastReceiver()

    /** Whether the resend button shows once the countdown ends; null counts as yes. */
    var resendEnabled: Boolean? = true

    /** Whether the last answer allows another attempt. */
    var canVerify: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = (parentFragment as? AdsPaymentFragment)?.sharedViewModel
            ?: (parentFragment as? AdsPaymentFragment)?.findDiyHomeFragment()?.let { AdsSharedViewModel.obtain(it) }
        timerViewModel = ViewModelProvider(
            this,
            AdsViewModelFactory(MerchantApp.MerchantAppInstance.getInstance2())
        )[AdsTimerViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OtpVerificationBinding.bind(inflater.inflate(R.layout.ads_otp_verification, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.ibClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.verifyButton.isEnabled = false
        binding.otpView.setOtpListener(AdsOtpInputListener(this))
        binding.resendButton.setDebouncedClick(AdsOtpResendClickListener(this))
        timerViewModel?.paymentStateLiveData?.observe(viewLifecycleOwner, FragmentObserver(this, 7))
        startCountDown()
        // The code is sent as the sheet opens (the resend button asks for it again, AdsOtpResendClickListener).
        sharedViewModel?.listener?.let { request ->
            timerViewModel?.let { it.viewModelScope.launch(block = OtpRequestCoroutine(it, request.requestId, sharedViewModel?.selectedStep, 0, null)) }
        }
        SmsRetriever.getClient(requireContext()).startSmsRetriever()
            .addOnSuccessListener { AdsOtpSmsRegisterLambda(this).invoke(it) }
            .addOnFailureListener(OtpVerificationFailureListener(this))
    }

    /** Counts down to when a new code may be asked for. */
    fun startCountDown() {
        binding?.resendButton?.visibility = View.GONE
        binding?.resendCodeText?.visibility = View.VISIBLE
        timerViewModel?.timer?.cancel()
        timerViewModel?.timer = OtpCountDownTimer(this, RESEND_WAIT_MILLIS).start()
    }

    /** A code arrived by SMS: its digits are filled in, which verifies it once complete. */
    override fun onMessageReceived(message: String) {
        val code = Regex("\\d{4,8}").find(message)?.value ?: return
        binding?.otpView?.setText(code)
    }

    override fun onCancel() {}

    override fun onDestroyView() {
        timerViewModel?.timer?.cancel()
        smsReceiver.listener = null
        runCatching { context?.unregisterReceiver(smsReceiver) }
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "AdsOtpVerificationFragment"
        private const val RESEND_WAIT_MILLIS = 30_000L
    }
}
