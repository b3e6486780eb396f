package com.elsavo.app.profilev2

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.OtpVerificationBinding
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.hpuikit.molecule.ViewClickHandler
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.profile.HPProfileVM
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.login.HpPasswordActivityVM
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The OTP screen: the user types (or the SMS fills) the six digits, the view model checks them for
 * the flow that opened the screen, and the observers below act on the outcome.
 */
class HPValidateOTPFragment : BaseHPFragment() {

    lateinit var viewModel: HPValidateOTPVM
    var binding: OtpVerificationBinding? = null
    var otpText: String = ""
    var otpJob: Job? = null

    /** False while the resend countdown runs. */
    var canResendOtp: Boolean = false

    /** Shared with the other screens of the password activity. */
    val passwordActivityVM: HpPasswordActivityVM by lazy {
        ViewModelProvider(requireActivity())[HpPasswordActivityVM::class.java]
    }

    /** The profile screens' view model, scoped to the host activity. */
    val profileViewModel: Lazy<HPProfileVM> = activityViewModels<HPProfileVM>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = DataBindingUtil.inflate<OtpVerificationBinding>(
            getThemedInflater(inflater), R.layout.fragment_credit_activation, container, false
        )
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        otpJob?.cancel()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[HPValidateOTPVM::class.java]

        val binding = binding ?: return
        binding.submitButton.isEnabled = false
        binding.pinview.pinViewEventListener = OtpInputListener(this)
        binding.verifyButton.setOnClickListener(ViewClickDispatcher(this, 0))
        binding.resendOtpCtaHitv.setOnClickListener(ClickDispatcher(this, 4))
        binding.backIcon.setOnClickListener(ViewClickHandler(this, 6))
        binding.submitButton.setOnClickListener(TargetClickListener(this, 10))

        viewModel.isLoading.observe(viewLifecycleOwner, LoadingDialogObserver(this))
        viewModel.errorLiveData.observe(viewLifecycleOwner, ErrorObserver2(this))
        viewModel.toastLiveData.observe(viewLifecycleOwner, ToastObserver2(this))
        viewModel.redirectionEvent.observe(viewLifecycleOwner, RedirectionObserver(this))
        viewModel.invalidOtpErrorEvent.observe(viewLifecycleOwner, ErrorTextObserver(this))
        viewModel.restartTimerEvent.observe(viewLifecycleOwner, RestartTimerObserver(this))
        viewModel.tncLiveData.observe(viewLifecycleOwner, TncStatusRenderer(this))
        viewModel.signInLiveData.observe(viewLifecycleOwner, OtpSubmitHandler(this))
        viewModel.forgotPasswordResult.observe(viewLifecycleOwner, PasswordBundleObserver(this))
        viewModel.otpSuccessEvent.observe(viewLifecycleOwner, PasswordResultNavigator(this))
        viewModel.zplOrderResult.observe(viewLifecycleOwner, PaymentStatusRedirect(this))
        viewModel.isZplVerified.observe(viewLifecycleOwner, FinishActivityObserver(this))
        viewModel.isPhoneNumberAdded.observe(viewLifecycleOwner, FinishActivityObserver(this))
        viewModel.isAccountDeleted.observe(viewLifecycleOwner, ResetProfileObserver(this))
        viewModel.isDetailsSaved.observe(viewLifecycleOwner, PopToNameFragment(this))

        // Read last, so the first timer start and the terms reach the observers above.
        viewModel.loadArguments(arguments)
    }

    /** Counts down thirty seconds on the timer text; resend is allowed once it ends. */
    suspend fun startResendTimer() {
        canResendOtp = false
        binding?.resendOtpCtaHitv?.setData(text = "Resend now", textColor = "#B5B5B5")
        for (second in 29 downTo 0) {
            binding?.timerHitv?.setData(text = second.toString())
            delay(1000)
        }
        binding?.resendOtpCtaHitv?.setData(text = "Resend now", textColor = "#EF4F5F")
        canResendOtp = true
    }

    companion object {
        /** Copies the opener's map into the arguments the view model reads. */
        fun newInstance(map: HPMap): HPValidateOTPFragment {
            val extras = Bundle()
            map.map().forEach { (key, value) ->
                when (value) {
                    is String -> extras.putString(key, value)
                    is Int -> extras.putInt(key, value)
                    is Long -> extras.putLong(key, value)
                    is Boolean -> extras.putBoolean(key, value)
                    is Parcelable -> extras.putParcelable(key, value)
                    is Serializable -> extras.putSerializable(key, value)
                }
            }
            return HPValidateOTPFragment().apply { arguments = extras }
        }
    }
}
