package com.elsavo.app.v2.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.FormFieldsBinding
import com.elsavo.app.hpuikit.CustomToast
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver
import com.elsavo.app.v2.nps.NpsChangeObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * OTP popup (pop_up_hp_verify_otp, bound as FormFieldsBinding): sends an OTP to the phone number
 * it is opened for, counts down until it can be sent again (the resend view), and verifies the
 * six digits typed; once verified the popup closes and [verifyListener] is told.
 */
class HPVerifyOTPPopup : AppCompatDialogFragment(), CoroutineScope by MainScope() {

    /** Told once the OTP is verified. */
    interface VerifyListener {
        fun onVerified()
    }

    lateinit var binding: FormFieldsBinding
    lateinit var viewModel: HPVerifyOTPVM

    /** The running resend countdown. */
    var job: Job? = null

    var verifyListener: VerifyListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.pop_up_hp_verify_otp, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[HPVerifyOTPVM::class.java]
        viewModel.readArguments(arguments)

        binding.subtitleText.text = arguments?.getString(HEADING_KEY)
        binding.titleText.text = arguments?.getString(DESCRIPTION_KEY)
        binding.inputEditText.doAfterTextChanged(VerifyOtpClearErrorAction(binding, this))
        binding.iconText.setOnClickListener(SubmitOtpClickListener(this))
        binding.imageView.setOnClickListener(VerifyOtpCancelAction(this))
        binding.clearIcon.setOnClickListener { viewModel.sendOtp() }

        viewModel.timerEvent.observe(viewLifecycleOwner, ObserverDispatcher(this, 0))
        viewModel.ctaEvent.observe(viewLifecycleOwner, PopupLiveDataObserver(this, 0))
        viewModel.dismissEvent.observe(viewLifecycleOwner, PopupLiveDataObserver(this, 1))
        viewModel.progressEvent.observe(viewLifecycleOwner, MerchantOnboardingObserver(this, 9))
        viewModel.verifiedEvent.observe(viewLifecycleOwner, NpsChangeObserver(this, 9))
        viewModel.otpSubmitEvent.observe(viewLifecycleOwner) {
            VerifyOtpErrorValidator(binding, this).invoke(binding.inputEditText.text)
            viewModel.verifyOtp(it)
        }
        viewModel.toastEvent.observe(viewLifecycleOwner) { showToast(it) }

        viewModel.sendOtp()
    }

    /** The popup can be closed while it is still attached and its state not yet saved. */
    fun canDismiss(): Boolean = isAdded && !isStateSaved

    /** Runs the resend countdown on this popup's views. */
    suspend fun otpTimerCoroutine() = com.elsavo.app.v2.popup.otpTimerCoroutine(this)

    private fun showToast(toast: HPToastPOJO?) {
        if (isAdded) CustomToast(WApplication.getInstance()).showToast(toast)
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    companion object {
        @JvmField
        val TAG: String? = HPVerifyOTPPopup::class.java.canonicalName
        const val PHONE_NUMBER_KEY = "PhoneNumber"
        const val SOURCE_KEY = "Source"
        const val HEADING_KEY = "Heading"
        const val DESCRIPTION_KEY = "Description"
        const val CTA_TEXT_KEY = "CtaText"

        fun newInstance(
            phoneNumber: String?,
            source: String?,
            heading: String? = null,
            description: String? = null,
            ctaText: String? = null,
            listener: VerifyListener? = null
        ): HPVerifyOTPPopup = HPVerifyOTPPopup().apply {
            arguments = Bundle().apply {
                putString(PHONE_NUMBER_KEY, phoneNumber)
                putString(SOURCE_KEY, source)
                putString(HEADING_KEY, heading)
                putString(DESCRIPTION_KEY, description)
                putString(CTA_TEXT_KEY, ctaText)
            }
            verifyListener = listener
        }
    }
}
