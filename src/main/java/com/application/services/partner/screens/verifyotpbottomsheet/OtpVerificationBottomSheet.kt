/*
 * Shows a bottom-sheet dialog for entering a six-digit OTP, backed by an OtpViewModel that it gets
 * from its parent fragment through OtpViewModelHost. newInstance packs the source, action type,
 * params map and V2 flag into the arguments. onViewCreated copies them onto the view model, starts
 * the SMS Retriever task, wires the click handlers, the OTP input and the LiveData observers, and
 * links the view model's LiveData to otpResultMediator. Text passed to onMessageReceived fills the
 * OTP field. The binding and any registered SMS receiver are released in onDestroyView, and the
 * host is released in onDetach.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.camera.camera2.internal.ResultOrFailureListener
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.OtpRadioBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.SMSBroadCastReceiver
import com.application.services.partner.utils.TextResultListener
import com.application.services.partner.utils.bundleToMap
import com.application.services.partner.utils.hideKeyboard
import com.application.services.partner.utils.mapToBundle
import com.application.services.partner.utils.AppUtils2.showKeyboard
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch

class OtpVerificationBottomSheet : BaseBottomSheetFragment(), TextResultListener {

    /**
     * The parent fragment must implement this, since onAttach finds the host by casting; any other
     * parent leaves host null, and every viewModel step below then does nothing.
     */
    interface OtpViewModelHost {
        fun getOtpViewModel(): OtpViewModel?
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    var binding: OtpRadioBinding? = null
    var host: OtpViewModelHost? = null
    /**
     * Nothing in this class sets it to true; onDestroyView unregisters the receiver only while it
     * is true and then resets it, so unregistering happens at most once.
     */
    var isReceiverRegistered = false
    val smsReceiver by lazy { SMSBroadCastReceiver(true) }
    /**
     * Resolved on first access and then cached, null included, so it must not be read before
     * onAttach sets host, or it stays null for the fragment's lifetime.
     */
    val viewModel: OtpViewModel? by lazy { host?.getOtpViewModel() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a parent that does not implement the interface gives null instead of a
        // ClassCastException.
        host = parentFragment as? OtpViewModelHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // ADJUST_RESIZE shrinks the window above the soft keyboard, which onViewCreated opens
        // straight away.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = OtpRadioBinding.inflateOtpSheet(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        hideKeyboard(requireActivity(), null)
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that exception is caught and logged so the teardown still finishes.
        try {
            if (isReceiverRegistered) {
                requireContext().unregisterReceiver(smsReceiver)
                isReceiverRegistered = false
            }
        } catch (e: IllegalArgumentException) {
            l0.J("MerchantLogger", "Error occured", e)
        }
    }

    override fun onDetach() {
        // Drops the parent reference; viewModel keeps whatever value it already cached.
        host = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the SMS Retriever task; both its success listener and its failure listener are
        // given this sheet.
        val smsRetrieverClient = SmsRetriever.getClient(requireActivity())
        val task = smsRetrieverClient.startSmsRetriever()

        task.addOnSuccessListener(SmsReceiverRegistrar(this))
        task.addOnFailureListener(ResultOrFailureListener(this, 1))

        binding?.headerText?.let {
            it.setDebouncedClick(DismissClickListener(this@OtpVerificationBottomSheet))
        }

        binding?.submitButton?.setDebouncedClick(ResendClickListener(this))

        binding?.cancelButton?.setButtonState(false)

        binding?.cancelButton?.setDebouncedClick(OtpConfirmClickHandler(this))

        binding?.otpInput?.setOTPLength(6)
        binding?.otpInput?.setOtpListener(OtpInputCallback(this))
        showKeyboard(activity, binding?.otpInput)

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel?.errorStateView?.observe(viewLifecycleOwner, OtpResultObserver(this))

        viewModel?.otpResultMediator?.observe(viewLifecycleOwner, OtpResultHandler(this))

        viewModel?.retryCountdownView?.observe(viewLifecycleOwner, ResendCountdownObserver(this))

        viewModel?.loadingStateView?.observe(viewLifecycleOwner, ResendVisibilityObserver(this))

        viewModel?.let { vm ->
            val actionType = arguments?.getString(ARG_ACTION_TYPE)
            @Suppress("UNCHECKED_CAST")
            val params = (arguments?.getBundle(ARG_PARAMS)?.bundleToMap() ?: emptyMap<String, Any>())
                    as Map<String, Any>
            val source = arguments?.getString(ARG_SOURCE)
            // getBoolean returns false for a missing key, so V2 stays off unless newInstance set
            // it.
            val isV2Enabled = arguments?.getBoolean(ARG_IS_V2_ENABLED) ?: false

            vm.actionType = actionType
            // Copied into a new HashMap, so later changes to vm.params leave the map read from the
            // arguments untouched.
            vm.params = HashMap(params)
            vm.source = source
            vm.isV2Enabled = isV2Enabled
            // Reset on every view creation, so the observer first sees loading before any source
            // emits.
            vm.otpResultMediator.value = Resource.loading()
            // The mediator's sources are attached only once per view model
            if (!vm.paramsLoaded) {
                // The guard matters because MediatorLiveData.addSource throws if the same source,
                // here otpResult, is added again with a new observer lambda. It also keeps
                // requestOtp from being called again on later view creations.
                val result = vm.requestOtp()
                vm.otpResultMediator.addSource(result) { resource ->
                    vm.otpResultMediator.value = resource
                }
                vm.otpResultMediator.addSource(vm.otpResult) { resource ->
                    vm.otpResultMediator.value = resource
                }
                vm.paramsLoaded = true
            }
        }

        viewModel?.let {
            // Runs in viewModelScope on every view creation, unlike requestOtp, so it can keep
            // running after this view is gone.
            it.viewModelScope.launch { it.sendOtpCoroutine(it.source) }
        }
        // The source argument goes in as a tag, and a missing source is passed as a null tag.
        AnalyticsEvent(
            eventName = "screen_impression",
            tags = arrayOf(
                "source_otp_bottomsheet",
                PartnerSettings.resId,
                PartnerSettings.userId,
                arguments?.getString(ARG_SOURCE)
            ),
            isImpression = true,
        ).track()
    }

    override fun onMessageReceived(message: String) {
        binding?.otpInput?.setOTP(message)
    }

    override fun onCancel() {
    }

    /**
     * The peek height equals the view's measured height, so the sheet opens at its full content
     * height.
     */
    override fun getPeekHeight(view: View): Int = view.measuredHeight

    companion object {
        const val TAG = "OtpVerificationBottomSheet"
        private const val ARG_ACTION_TYPE = "action_type"
        private const val ARG_PARAMS = "params"
        private const val ARG_SOURCE = "source"
        private const val ARG_IS_V2_ENABLED = "is_v2_enabled"

        /**
         * The nullable source and actionType go into the bundle as they are; params is nested as
         * its own bundle, which onViewCreated reads back with bundleToMap.
         */
        fun newInstance(
            source: String?,
            actionType: String?,
            params: Map<String, Any>,
            isV2Enabled: Boolean
        ): OtpVerificationBottomSheet {
            return OtpVerificationBottomSheet().apply {
                arguments = bundleOf(
                    ARG_SOURCE to source,
                    ARG_ACTION_TYPE to actionType,
                ).apply {
                    putBundle(ARG_PARAMS, params.mapToBundle())
                    putBoolean(ARG_IS_V2_ENABLED, isV2Enabled)
                }
            }
        }

        /**
         * Builds the sheet with no action type, empty params and V2 off.
         */
        fun newInstanceWithSource(
            source: String?,
        ): OtpVerificationBottomSheet = newInstance(source, null, emptyMap(), false)
    }
}
