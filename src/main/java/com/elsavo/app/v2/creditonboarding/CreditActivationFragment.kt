package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.databinding.OtpVerificationBinding
import com.elsavo.app.hpuikit.molecule.ViewClickHandler
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.utility.Pinview
import com.elsavo.app.v2.base.BaseHPFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The last step of credit onboarding: an OTP is sent on opening, the user enters it and accepts
 * the terms, and the plan is activated with it (ViewClickDispatcher 3).
 */
class CreditActivationFragment : BaseHPFragment() {

    lateinit var binding: OtpVerificationBinding

    /** The onboarding view model, shared with the other onboarding screens of the activity. */
    lateinit var viewModel: CreditOnboardViewModel

    var otpText: String = ""

    /** The OTP-sent banner is filled once per fragment. */
    var otpSentShown: Boolean = false

    /** False while the resend countdown runs. */
    var resendEnabled: Boolean = false

    private var timerJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            getThemedInflater(inflater), R.layout.fragment_credit_activation, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[CreditOnboardViewModel::class.java]

        binding.verifyButton.isEnabled = false
        binding.otpView.pinViewEventListener = object : Pinview.PinViewEventListener {
            override fun onOtpChanged(pinview: Pinview, fromUser: Boolean) {
                otpText = pinview.value
                updateVerifyButton()
            }
        }
        binding.firstCheckBox.setOnCheckedChangeListener { _, _ -> updateVerifyButton() }
        binding.backIcon.setOnClickListener(ViewClickHandler(this, 12))
        binding.resendOtpCtaHitv.setOnClickListener(ClickDispatcher(this, 11))
        binding.verifyButton.setOnClickListener(ViewClickDispatcher(this, 3))

        viewModel.otpEvent.observe(viewLifecycleOwner, CreditActivationOtpSentHandler(this))
        viewModel.otpErrorEvent.observe(viewLifecycleOwner, InvalidOtpHandler(this))
        viewModel.successModalEvent.observe(viewLifecycleOwner, CreditActivationSuccessPopupShower(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, CreditActivationErrorHandler(this))

        requestOtp()
    }

    /** Sends an OTP and starts the resend countdown. */
    fun requestOtp() {
        viewModel.loadingEvent.value = true
        viewModel.viewModelScope.launch { viewModel.getOtpForValidationCoroutine() }
        timerJob?.cancel()
        timerJob = viewLifecycleOwner.lifecycleScope.launch { startOtpTimer() }
    }

    /** Activation needs all six digits and the accepted terms. */
    private fun updateVerifyButton() {
        binding.verifyButton.isEnabled = otpText.length == 6 && binding.firstCheckBox.isChecked
    }
}
