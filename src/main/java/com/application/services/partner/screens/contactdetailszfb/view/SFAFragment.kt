/*
 * Runs a one-time-code verification screen. When the view is created, it binds the layout, builds
 * the view model and starts the SMS retriever. It then either shows an initiate response passed in
 * the arguments or requests a new one, which handleInitiateResponse stores. bindSFAData fills the
 * texts, starts the resend countdown and wires the submit, resend and close actions. Resend picks
 * its request by source screen, and every result returns through handleInitiateResponse, which
 * restarts the countdown. onDestroyView stops the timer, unregisters the receiver and clears
 * binding, so late callbacks find a null binding and skip their work.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.FragmentZfbVerifyOtpBinding
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.SFAComponent
import com.application.services.partner.screens.contactdetailszfb.data.SFAHeader
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.viewmodel.SFAViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.ProfileBottomSheet
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.SMSBroadCastReceiver
import com.application.services.partner.utils.TextResultListener
import com.application.services.partner.utils.TimeConstants
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showToast
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.TimeUnit

class SFAFragment : BaseFragment(R.layout.sfa_fragment), TextResultListener {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so asynchronous callbacks must treat null
     * as a destroyed view.
     */
    var binding: FragmentZfbVerifyOtpBinding? = null
    /**
     * Stays null if there is no context at view creation; every later use is null-safe, so the
     * screen then simply stays unbound.
     */
    var viewModel: SFAViewModel? = null
    /**
     * Holds at most one live timer, because startResendTimer cancels the previous one before
     * replacing it.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun isAddUserScreen(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentZfbVerifyOtpBinding.bind(view)
        context?.let {
            val factory = PartnerViewModelFactory(it)
            viewModel = ViewModelProvider(this, factory).get(SFAViewModel::class.java)
        }

        // The retriever is started only while the fragment has an activity; otherwise no receiver
        // is ever registered.
        val client: SmsRetrieverClient? = activity?.let { SmsRetriever.getClient(it) }
        val task: Task<Void>? = client?.startSmsRetriever()
        task?.addOnSuccessListener {
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // The task can finish after onDestroyView has run, and a receiver registered then
            // would never be unregistered.
            if (binding == null) return@addOnSuccessListener
            requireContext().registerReceiver(smsReceiver, intentFilter)
        }

        // Failure is routed to onCancel, which does nothing in this class.
        task?.addOnFailureListener(OnFailureListener {
            onCancel()
        })
        viewModel?.initiateResponse = arguments?.getParcelable(ARG_INITIATE_SFA_RESPONSE)
        viewModel?.pendingInput = arguments?.getString(ARG_ENTITY_TYPE)
            ?: viewModel?.initiateResponse?.sfaResults?.authVerificationType
        viewModel?.userData = arguments?.getParcelable(ARG_USER_DATA)

        if (viewModel?.initiateResponse != null) {
            val source = arguments?.getString(ARG_SOURCE_SCREEN)
            // Only these two source screens get the rebuilt response. Any other screen binds the
            // passed response unchanged.
            if (source == ProfileBottomSheet::class.java.canonicalName || source == ZFBEditContactDetailsFragment::class.java.canonicalName) {
                // Rebuild the screen content from the existing header, with a "verify" header on top
                bindSFAData(
                    binding,
                    InitiateSFAResponse(
                        null,
                        null,
                        SFAHeader(SFAComponent(AppContextHolder.mContext.getString(R.string.verify), null), null),
                        SFAComponent(viewModel?.initiateResponse?.header?.title?.text, null),
                        null,
                        SFAComponent(viewModel?.initiateResponse?.header?.button?.text, null),
                        null,
                        null
                    )
                )
            } else {
                bindSFAData(
                    binding,
                    viewModel?.initiateResponse
                )
            }
        } else {
            // Without a passed response, a fresh initiate phase is requested with no message id or
            // call flag. Observing with viewLifecycleOwner stops delivery once the view is
            // destroyed.
            viewModel?.initiatePhase(null, null, viewModel?.pendingInput ?: "")
                ?.observe(viewLifecycleOwner) { resource ->
                    handleInitiateResponse(this, resource)
                }
        }
    }

    companion object {
        private const val ARG_INITIATE_SFA_RESPONSE = "arg_initiate_sfa_response"
        private const val ARG_ENTITY_TYPE = "arg_entity_type"
        private const val ARG_USER_DATA = "arg_user_data"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"

        fun newInstance(
            response: InitiateSFAResponse?,
            entityType: String?,
            userData: UserData?,
            sourceScreen: String?
        ): SFAFragment {
            val fragment = SFAFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_INITIATE_SFA_RESPONSE, response)
            bundle.putString(ARG_ENTITY_TYPE, entityType)
            bundle.putParcelable(ARG_USER_DATA, userData)
            bundle.putString(ARG_SOURCE_SCREEN, sourceScreen)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Takes the fragment explicitly because it lives in the companion. It runs for every
         * delivered resource, showing a toast with whatever message is present.
         */
        fun handleInitiateResponse(
            fragment: SFAFragment,
            resource: Resource<InitiateSFAResponse?>
        ) {
            fragment.context?.let {
                showToast(
                    R.color.sushi_merchant_grey_800,
                    it,
                    resource.data?.message
                )
            }
            // Replaces the stored response with whatever arrived, including null data.
            fragment.viewModel?.initiateResponse = resource.data
            // Shown again here because the timer's onFinish hides this label.
            fragment.binding?.tvResendCode?.visibility = View.VISIBLE
            fragment.binding?.tvResendCode?.text =
                AppContextHolder.mContext.resources.getString(
                    R.string.resend_otp_time_left,
                    TimeUnit.MILLISECONDS.toSeconds(TimeConstants.THIRTY_SECONDS_MILLIS)
                )
            fragment.startResendTimer()
        }

    }

    /**
     * Does nothing when the binding is null. The sfaResponse argument only supplies the texts,
     * while the input type below comes from the view model's stored response.
     */
    fun bindSFAData(
        fragmentBinding: FragmentZfbVerifyOtpBinding?,
        sfaResponse: InitiateSFAResponse?
    ) {
        fragmentBinding?.let { t ->
            t.tvTitle.text = sfaResponse?.title?.text
            t.tvSubtitle.text = sfaResponse?.subtitle?.text
            t.btnSubmit.text = sfaResponse?.button?.text
            t.tvResendCode.text = AppContextHolder.mContext.resources.getString(
                R.string.resend_otp_time_left,
                TimeUnit.MILLISECONDS.toSeconds(TimeConstants.THIRTY_SECONDS_MILLIS)
            )

            // Starting the timer on every bind keeps the resend button hidden until the countdown
            // ends.
            startResendTimer()

            binding?.let {
                val inputType = viewModel?.initiateResponse?.sfaResults?.authVerificationType
                // Any value other than "phone" or "email" keeps the layout's own input type.
                if (inputType == "phone") {
                    binding?.etOTP?.inputType = InputType.TYPE_CLASS_NUMBER
                } else if (inputType == "email") {
                    binding?.etOTP?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                }
                // callback for submit button press
                binding?.etOTP?.setOnCompleteListener {
                    // Completing the code reuses the submit button's listener, so both paths share
                    // one submit action.
                    t.btnSubmit.callOnClick()
                }
                // Submit sends the code now in the field through the source screen's verify call.
                t.btnSubmit.setOnDebouncedClickListener { SFAClickHandler(this, t.etOTP.text?.toString()).invoke(it, it) }

                // callback for user keyboard interaction in otp field
                binding?.etOTP?.setOnChangeListener {
                    // Submit is enabled only while the field has text; until the first change, the
                    // layout decides the initial state.
                    t.btnSubmit.isEnabled = !t.etOTP.text.isNullOrEmpty()
                }
            }
            // The keyboard is raised only if the fragment is already resumed at bind time. The 300
            // ms delay lets the view settle, and the context check skips the call if the fragment
            // detached meanwhile.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            {
                view?.postDelayed({
                    if (context != null) {
                        AppUtils2.setFocusAndShowKeyboard(binding?.etOTP, requireActivity())
                    }
                }, 300)
            }

            t.btnResendOTP.setOnDebouncedClickListener {

                // Clearing the field also disables submit through the change listener above.
                t.etOTP.setText("")

                // The profile sheet resends through logoutAllDevices and the edit-contact screen
                // through deleteAccount. Any other screen calls initiatePhase again, reusing the
                // stored messageUUID and makeCall.
                val sourceScreen = arguments?.getString(ARG_SOURCE_SCREEN)
                if (sourceScreen == ProfileBottomSheet::class.java.canonicalName)
                {
                    viewModel?.logoutAllDevices()?.observe(viewLifecycleOwner) { resource ->
                        handleInitiateResponse(this@SFAFragment, resource)
                    }
                }
                else if (sourceScreen == ZFBEditContactDetailsFragment::class.java.canonicalName)
                {
                    viewModel?.deleteAccount()?.observe(viewLifecycleOwner) { resource ->
                        handleInitiateResponse(this@SFAFragment, resource)
                    }
                }
                else
                {
                    // If either the view model or the stored response is null, a tap only clears
                    // the field.
                    viewModel?.let {
                        it.initiateResponse?.let {
                            viewModel?.initiatePhase(
                                it.sfaResults?.messageUUID,
                                it.sfaResults?.makeCall,
                                viewModel?.pendingInput ?: ""
                            )?.observe(viewLifecycleOwner) { resource ->
                                handleInitiateResponse(this@SFAFragment, resource)
                            }
                        }
                    }
                }

            }
            // The toolbar title comes from the header title of the response being bound, and its
            // navigation icon pops the back stack.
            val btnText = sfaResponse?.header?.title?.text
            t.tbZFBVerifyCrossContact.apply {
                title = btnText
                setNavigationOnClickListener {
                   findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Hides the resend button, then counts down in 1000 ms ticks while updating the label. For
     * example, 29 500 ms left shows 29, because toSeconds truncates.
     */
    fun startResendTimer() {
        binding?.btnResendOTP?.visibility = View.GONE
        countDownTimer?.cancel()
        val resendTimeMillis = TimeConstants.THIRTY_SECONDS_MILLIS
        countDownTimer = object : CountDownTimer(resendTimeMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The isAdded check skips updates if a tick arrives while the fragment is not
                // attached.
                if (isAdded) {
                    binding?.tvResendCode?.text = context
                        ?.resources?.getString(
                            R.string.resend_otp_time_left,
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        )
                }
            }

            // When the countdown ends, the label swaps for the resend button;
            // handleInitiateResponse restores the label on the next result.
            override fun onFinish() {
                if (isAdded) {
                    binding?.btnResendOTP?.visibility = View.VISIBLE
                    binding?.tvResendCode?.visibility = View.GONE
                }
            }
        }.start()
    }

    /**
     * SMS Broadcast receiver to be registered for listening to OTP
     */
    val smsReceiver by lazy {
        // Lazy, so the same instance is registered and later unregistered.
        SMSBroadCastReceiver(true)
    }

    /**
     * An incoming message is written into the field and submitted straight away, without waiting
     * for the user.
     */
    override fun onMessageReceived(msg: String) {
        binding?.etOTP?.setText(msg)
        binding?.btnSubmit?.callOnClick()
    }

    override fun onDestroyView() {
        // Cancelled first so that no tick touches the view once binding is cleared.
        countDownTimer?.cancel()
        AppUtils2.hideKeyboard(requireActivity(), null)
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, for example when the retriever failed, so that case is swallowed.
            requireContext().unregisterReceiver(smsReceiver)
        } catch (ignore: IllegalArgumentException) {
        }
        // Cleared last, so the cleanup above can still run before late callbacks start seeing
        // null.
        binding = null
        super.onDestroyView()
    }

    override fun onCancel() {}

}
