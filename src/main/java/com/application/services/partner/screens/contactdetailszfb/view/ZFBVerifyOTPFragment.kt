/*
 * Shows the screen where the user enters the one-time code sent to a phone or email in the
 * add-entity flow. newInstance packs the data into arguments, and onViewCreated copies them into
 * the fragment-scoped AddEntityViewModel, fills the texts and wires the input. A code read by the
 * SMS Retriever lands in the field through onMessageReceived, and a completed code arms the
 * continue button with an OtpSubmitClickHandler. Resend asks the view model again. binding, the
 * timer and the SMS receiver live with the view and are released in onDestroyView.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.FragmentZfbverifyotpBinding
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.viewmodel.AddEntityViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.SMSBroadCastReceiver
import com.application.services.partner.utils.TextResultListener
import com.application.services.partner.utils.TimeConstants
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.concurrent.TimeUnit

class ZFBVerifyOTPFragment :
    BaseFragment(R.layout.fragment_zfbverifyotp),
    TextResultListener {

    /**
     * Bound in onViewCreated and cleared in onDestroyView. Every access goes through ?., so
     * callbacks that arrive after the view is gone do nothing. OtpSubmitClickHandler also reads
     * pbLoading from it.
     */
    var binding: FragmentZfbverifyotpBinding? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...). It stays null if onViewCreated
     * ran without a context, and then every viewModel?. step is skipped.
     */
    var viewModel: AddEntityViewModel? = null
    override fun isAddUserScreen(): Boolean = true
    /**
     * Kept so that startResendCountdown and onDestroyView can cancel the running countdown.
     */
    private var timer: CountDownTimer? = null
    val activityViewModel by lazy { TabbedActivityViewModel.forActivity(requireActivity()) }

    companion object Factory {
        /**
         * onViewCreated reads back exactly these keys: arg_phone into countryCode, arg_isd into
         * attemptCount, arg_email into verificationId, arg_entity_type into mobileNumber and
         * arg_user_type into otp. arg_popup_action_confirm is read at resend; either optional
         * value is left out when null.
         */
        fun newInstance(
            initiateSFAResponse: InitiateSFAResponse,
            countryCode: String? = null,
            attemptCount: Int? = null,
            verificationId: String? = null,
            mobileNumber: String?,
            requestType: String?,
            phoneOtp: String?,
            shouldAddEntityDirectly: Boolean? = false
        ) = ZFBVerifyOTPFragment().apply {
            arguments = Bundle().apply {
                putString("arg_phone", countryCode)
                attemptCount?.let { putInt("arg_isd", it) }
                putString("arg_email", verificationId)
                putParcelable("arg_initiate_sfa_response", initiateSFAResponse)
                putString("arg_entity_type", mobileNumber)
                putString("arg_source_screen", requestType)
                putString("arg_user_type", phoneOtp)
                shouldAddEntityDirectly?.let { putBoolean("arg_popup_action_confirm", it) }
            }
        }

        /**
         * The form the add-entity screens open this one with, after the code was sent: the
         * entered phone (with its country code) or email, the entity type ("phone" or "email",
         * read back as the request kind) and where the flow started. Each value goes under the
         * key of its own name; the booleans are omitted when null.
         */
        fun newInstance(
            initiateSFAResponse: InitiateSFAResponse?,
            phone: String? = null,
            countryCode: String? = null,
            email: String? = null,
            entityType: String? = null,
            sourceScreen: String? = null,
            userId: String? = null,
            isLink: Boolean? = null,
            entity: String? = null,
            isNewUser: Boolean? = null
        ) = ZFBVerifyOTPFragment().apply {
            // Of these keys, onViewCreated reads arg_initiate_sfa_response, arg_entity_type,
            // arg_email and arg_phone. So with this form, phone becomes the view model's
            // countryCode and email its verificationId.
            arguments = Bundle().apply {
                putParcelable("arg_initiate_sfa_response", initiateSFAResponse)
                putString("arg_phone", phone)
                putString("arg_country_code", countryCode)
                putString("arg_email", email)
                putString("arg_entity_type", entityType)
                putString("arg_source_screen", sourceScreen)
                putString("arg_user_id", userId)
                isLink?.let { putBoolean("arg_is_link", it) }
                putString("arg_entity", entity)
                isNewUser?.let { putBoolean("arg_is_new_user", it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            viewModel = ViewModelProvider(this, PartnerViewModelFactory(it))
                .get(AddEntityViewModel::class.java)
        }
        binding = FragmentZfbverifyotpBinding.bind(view)

        // These copies must come before the UI setup below, because the toolbar texts, the input
        // type, submit and resend all read them from the view model.
        viewModel?.initiateResponse =
            arguments?.getParcelable("arg_initiate_sfa_response")
        viewModel?.mobileNumber = arguments?.getString("arg_entity_type")
        viewModel?.verificationId =
            arguments?.getString("arg_email")
        viewModel?.countryCode =
            arguments?.getString("arg_phone")
        viewModel?.otp = arguments?.getString("arg_user_type")
        // Bundle.getInt returns 0 for a missing key, so attemptCount is null only when there are
        // no arguments at all.
        viewModel?.attemptCount =
            arguments?.getInt("arg_isd")

        // Starts the SMS Retriever and registers the receiver only on success. A failure is
        // ignored, which leaves the code to be typed by hand.
        activity?.let { SmsRetriever.getClient(it) }?.run {
            startSmsRetriever().apply {
                addOnSuccessListener {
                    val host = activity
                    // The task completes asynchronously, possibly after onDestroyView has cleared
                    // binding and tried to unregister, or after the fragment is detached.
                    // Registering at that point would leave a receiver that onDestroyView no
                    // longer removes.
                    if (binding == null || host == null) return@addOnSuccessListener
                    smsReceiver.onOtpReceivedEvent = this@ZFBVerifyOTPFragment
                    val otpIntentFilter = IntentFilter(
                        SmsRetriever.SMS_RETRIEVED_ACTION
                    )
                    host.registerReceiver(smsReceiver, otpIntentFilter)
                }
                addOnFailureListener {

                }
            }
        }
        binding?.run {
            tbZFBVerifyOTP.apply {
                setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }
                // A missing part of the response leaves that text empty. The resend label starts
                // from TimeConstants.THIRTY_SECONDS_MILLIS converted to seconds.
                viewModel?.initiateResponse?.let {
                    title = it.header?.title?.text
                    tvSentOTP.text = it.title?.text
                    tvSecurity.text = it.subtitle?.text
                    btnContinue.text = it.button?.text
                    tvResendCode.text = AppContextHolder.mContext.resources.getString(
                        R.string.resend_otp_time_left,
                        TimeUnit.MILLISECONDS.toSeconds(TimeConstants.THIRTY_SECONDS_MILLIS)
                    )
                }
                // The countdown starts as soon as the view exists, and the resend button stays
                // hidden while it runs.
                startResendCountdown()
                btnResendOTP.visibility = View.GONE
                val mNumber = viewModel?.mobileNumber
                // "phone" gives a numeric keypad and "email" gives upper-case text. A null or any
                // other kind matches neither branch and keeps the layout's input type.
                when {
                    mNumber.equals("phone") -> {
                        etOTP.inputType =
                            InputType.TYPE_CLASS_NUMBER
                    }

                    mNumber.equals("email") -> {
                        etOTP.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                    }
                }
                // The continue button submits the most recently completed code.
                etOTP.setOnCompleteListener { otp ->
                    btnContinue.setOnDebouncedClickListener(
                        OtpSubmitClickHandler(this@ZFBVerifyOTPFragment, otp)
                    )
                }
                etOTP.setOnChangeListener {
                    etOTP.error = null
                }

                // Focus and the soft keyboard are requested 300 ms after setup rather than at
                // once. as? and ?. skip the keyboard call when the activity or the service is
                // missing.
                view.postDelayed(
                    {
                        etOTP.requestFocus()
                        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                            ?.showSoftInput(etOTP, InputMethodManager.SHOW_IMPLICIT)
                    },
                    300L
                )
            }
            btnResendOTP.setOnDebouncedClickListener {
                binding?.etOTP?.setText("")
                val mNumber = viewModel?.mobileNumber
                when {
                    mNumber.equals("phone") -> {
                        viewModel?.run {
                            initiateResponse?.let {
                                val countryCode = this.countryCode.orEmpty()
                                // The literal fallback applies only when attemptCount is null,
                                // which after onViewCreated means there were no arguments; a
                                // missing arg_isd key gives 0 instead. The result is passed on as
                                // isd.
                                val attemptCount = viewModel?.attemptCount ?: "91".toInt()
                                val hash = it.sfaResults?.hash.orEmpty()
                                // Missing sfaResults fields fall back to false or an empty string
                                // instead of stopping the request.
                                val makeCall = it.sfaResults?.makeCall ?: false
                                val messageUUID = it.sfaResults?.messageUUID.orEmpty()
                                val packageName = this@ZFBVerifyOTPFragment.context?.packageName

                                // The returned LiveData is observed with viewLifecycleOwner, and
                                // its statuses only toggle pbLoading. dataPass comes from
                                // getBoolean, which gives false for a missing key and null only
                                // when there are no arguments.
                                this.startVerification(
                                    isd = attemptCount,
                                    countryCode = countryCode,
                                    hash = hash,
                                    makeCall = makeCall,
                                    messageUUID = messageUUID,
                                    packageName = packageName,
                                    dataPass = arguments?.getBoolean("arg_popup_action_confirm")
                                ).observe(
                                    viewLifecycleOwner,
                                    Observer { resource ->
                                        binding?.pbLoading?.isVisible =
                                            resource.status == Resource.Status2.LOADING
                                    }
                                )
                            }
                        }
                    }

                    mNumber.equals("email") -> {
                        viewModel?.run {
                            initiateResponse?.let {
                                val email = this.verificationId.orEmpty()
                                val hash = it.sfaResults?.hash.orEmpty()

                                // The email resend uses the updateMobile overload that takes
                                // dataPass, email and hash. OtpSubmitClickHandler uses a different
                                // call, with otp and hash, on submit.
                                this.updateMobile(
                                    dataPass = arguments?.getBoolean("arg_popup_action_confirm"),
                                    email = email,
                                    hash = hash
                                ).observe(
                                    viewLifecycleOwner,
                                    Observer { resource ->
                                        binding?.pbLoading?.isVisible =
                                            resource.status == Resource.Status2.LOADING
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the label to the full count, shows it and hides the resend button. It then replaces
     * any running timer with a new ZFBResendOtpTimer tied to this fragment, cancelling the old one
     * first so only one countdown runs.
     */
    fun startResendCountdown() {
        binding?.run {
            tvResendCode.visibility = View.VISIBLE
            tvResendCode.text =
                AppContextHolder.mContext.resources.getString(
                    R.string.resend_otp_time_left,
                    TimeUnit.MILLISECONDS.toSeconds(TimeConstants.THIRTY_SECONDS_MILLIS)
                )
            btnResendOTP.visibility = View.GONE
        }
        timer?.cancel()
        ZFBResendOtpTimer(this, TimeConstants.THIRTY_SECONDS_MILLIS).start().let {
            timer = it
        }
    }

    /**
     * Called by smsReceiver with the text it read. The write into etOTP is skipped once binding is
     * cleared.
     */
    override fun onMessageReceived(text: String) {
        binding?.etOTP?.setText(text)
    }

    override fun onCancel() {
    }

    /**
     * Tears down in this order: hide the keyboard, unregister the SMS receiver, stop the
     * countdown, then drop binding before the base class runs.
     */
    override fun onDestroyView() {
        AppUtils2.hideKeyboard(activity, null)
        try {
            requireContext().unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver was never registered.
        }
        timer?.cancel()
        binding = null
        super.onDestroyView()
    }

    /**
     * Lazy, so registration and unregistration use the same instance. If nothing was registered,
     * the first access happens in onDestroyView, and the resulting IllegalArgumentException is
     * caught.
     */
    val smsReceiver by lazy {
        SMSBroadCastReceiver(true)
    }
}
