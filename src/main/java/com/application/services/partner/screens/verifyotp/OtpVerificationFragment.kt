/*
 * Hosts the OTP entry screen. It reads verification data and API params from its arguments into
 * the view model, starts the resend countdown, and wires up the input, resend and back controls.
 * State flows one way: the view model's LiveData drives the button, the countdown text and the
 * toasts, while user actions call back into the view model. A successful verification returns
 * RESULT_OK to the activity and finishes it.
 */
package com.application.services.partner.screens.verifyotp

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.data.Status
import com.application.services.partner.databinding.FragmentVerifyContactNumberOtpBinding
import com.application.services.partner.screens.verifyotp.model.OtpVerificationData
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide

class OtpVerificationFragment : BaseFragment(R.layout.fragment_verify_contact_number_otp) {

    /**
     * Non-null only between onViewCreated and onDestroyView; OtpInputListener reads it too, so any
     * access outside that window throws.
     */
    var binding: FragmentVerifyContactNumberOtpBinding? = null

    /**
     * Lazy, so it is built on first use after the fragment is attached; it is scoped to this
     * fragment, so the same instance, with its running timer, outlives view re-creation.
     */
    val viewModel: OtpVerificationViewModel by lazy {
        val factory = PartnerViewModelFactory(requireContext().applicationContext)
        ViewModelProvider(this, factory)[OtpVerificationViewModel::class.java]
    }

    fun disableVerifyButton() {
        binding!!.verifyOtpActionButton.setClickable(false)
        binding!!.verifyOtpActionButton.setButtonColor(
            AppContextHolder.mContext.getResources()
                .getColor(R.color.colorTertiary, AppContextHolder.mContext.getTheme())
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentVerifyContactNumberOtpBinding.bind(view)

        // Read verification data from arguments
        arguments?.getParcelable<OtpVerificationData>("arg_otp_verification_data")?.let { data ->
            binding!!.verifyOtpTitle.setTextOrHide(data.title)
            // On a re-created view these fields are reset from the arguments, and startTimer below
            // cancels the old countdown, so the countdown restarts from the full timeout.
            viewModel.sessionId = data.phone
            viewModel.resendTimerSeconds = data.timeout
            viewModel.contactValue = data.code
            viewModel.contactType = data.type
            
            // Start timer immediately with initial timeout
            viewModel.startTimer(data.timeout)
        }

        // Get API params
        viewModel.apiParams = arguments?.getBundle("arg_verification_api_params")?.let {
            // Null values become empty strings and a missing bundle gives an empty map, so the
            // view model always has a non-null map.
            ListUtils.bundleToMap(it).mapValues { entry -> entry.value.orEmpty() }
        } ?: emptyMap()

        // OTP input -> enable/disable verify
        binding!!.verifyOtpCustomInput.setOtpListener(OtpInputListener(this))

        // Observe ViewModel
        viewModel.verifyResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                Status.ERROR -> {
                    result.message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                }
                else -> Unit
            }
        }

        // Observe Timer
        viewModel.timerSeconds.observe(viewLifecycleOwner) { seconds ->
            if (seconds > 0) {
                // For a value of 30 this formats otp_resend_timer with 30; a value of zero or less
                // shows the plain resend label.
                binding!!.verifyOtpResendText.text = getString(R.string.otp_resend_timer, seconds)
            } else {
                binding!!.verifyOtpResendText.text = getString(R.string.otp_resend_button_text)
            }
        }

        // Observe whether the resend timer is running
        viewModel.resendLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // While the countdown runs, the resend button is hidden and the progress bar and
                // countdown text are shown; when it ends, the button comes back.
                binding!!.verifyOtpResendButton.isVisible = false
                binding!!.verifyOtpResendProgressBar.isVisible = true
                binding!!.verifyOtpResendText.isVisible = true
            } else {
                binding!!.verifyOtpResendButton.isVisible = true
                binding!!.verifyOtpResendProgressBar.isVisible = false
                binding!!.verifyOtpResendText.isVisible = false
            }
        }

        // Observe Resend Result
        viewModel.resendResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                // Nothing to do here: on success the view model restarts the countdown itself, and
                // the timer observers render it.
                Status.SUCCESS -> {
                }

                Status.ERROR -> {
                    result.message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                }

                else -> Unit
            }
        }

        // Resend button
        binding!!.verifyOtpResendButton.setOnDebouncedClickListener {
            viewModel.resendOtp()
        }

        // Starts the verify button disabled until the input widget reports a complete code.
        disableVerifyButton()

        // Toolbar navigation
        binding!!.otpVerificationToolbar.setNavigationOnClickListener {
            // Goes through the dispatcher so any registered back callbacks run before the default
            // back handling.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    companion object
}
