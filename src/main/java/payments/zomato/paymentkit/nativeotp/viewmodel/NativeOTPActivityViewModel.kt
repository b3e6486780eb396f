/*
 * Drives a native OTP entry screen for a payment. fillView reads the launch Bundle into an init
 * model, publishes the screen text and starts a resend countdown. OTP input goes through
 * handleOTPFill, which enables submit and can auto-submit to handleConfirm, which asks the
 * repository to complete the payment. Resend clicks post a form with the track id and retry count.
 * Repository LiveData observed from construction feed handlers that update private
 * MutableLiveData, which the view reads through read-only getters. fillView must run before
 * confirm, resend or any handled repository result, because they all read the lateinit init model.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState
import com.library.zomato.jumbo2.tables.PaymentFlowType
import com.zomato.lifecycle.LifecycleObservers
import okhttp3.FormBody
import org.json.JSONObject
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.completePayment.CompletePaymentApiResponse
import payments.zomato.paymentkit.nativeotp.repository.NativeOTPRepository
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.utils.ResendOTPResponse
import payments.zomato.paymentkit.nativeotp.utils.ViewTextModel
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.tracking.getPaymentApiStatus
import payments.zomato.paymentkit.tracking.track

class NativeOTPActivityViewModel : ViewModel() {
    private val nativeOTPRepository = NativeOTPRepository()
    private val liveDataIsSubmitEnabled = MutableLiveData<Boolean>()
    private val liveDataShowPageLoader = MutableLiveData<Boolean>()
    private val liveDataSubmitButtonLoader = MutableLiveData<Boolean>()
    private val liveDataToastMessage = MutableLiveData<String>()
    private val liveDataFocusOnOTPEt = MutableLiveData<Boolean>()
    private val liveDataViewTextData = MutableLiveData<ViewTextModel>()
    private val liveDataBankLink = MutableLiveData<String>()

    private val _liveDataShowResend = MutableLiveData<Boolean>()
    private val _liveDataEnabledResend = MutableLiveData<Boolean>()
    private val _liveDataShowRedirection = MutableLiveData<Boolean>()
    private val liveDataPaymentSuccess = MutableLiveData<String>()
    private val _liveDataResendTimer: MutableLiveData<String> = MutableLiveData()
    private val liveDataPaymentFailure = MutableLiveData<NativeOTPStatusObj>()

    private lateinit var nativeOTPInitModel: NativeOTPInitModel
    internal var otpLength: Int? = null
    /**
     * Retry count last reported by the resend API, starting at 0; it is sent back with the next
     * resend request.
     */
    private var retryCount: Int = 0
    /**
     * Number of countdown cycles left before the timer stops counting; it is decremented in
     * onFinish and replaced in fillPageContents, so the 5 here only holds until then.
     */
    private var retryCounts: Int = 5
    /**
     * Countdown length in seconds; it is replaced by the Bundle value in fillPageContents before
     * the first timer is built.
     */
    private var otpTimer: Int = 30
    private var cTimer: CountDownTimer? = null


    /**
     * Observers are attached here so that repository results reach this model before any request
     * is made.
     */
    init {
        setUpRepositoryObserver()
    }

    /**
     * Missing Bundle keys give null strings, false booleans and 0 ints. A missing max-resend value
     * therefore makes retryCounts 0, and a missing timer makes a zero-length countdown.
     */
    private fun createInitModel(initBundle: Bundle) {
        nativeOTPInitModel = NativeOTPInitModel(
            orderId = initBundle.getString("order_id"),
            trackId = initBundle.getString("track_id"),
            checkoutURL = initBundle.getString("checkout_url"),
            responseURL = initBundle.getString("response_url"),
            amount = initBundle.getString("amount"),
            source = initBundle.getString("source"),
            otpMessage = initBundle.getString("native_otp_message"),
            otpLogoUrl = initBundle.getString("native_otp_bank_logo"),
            otpBankMessage = initBundle.getString("native_otp_footer"),
            showResend = initBundle.getBoolean("native_otp_show_resend_button"),
            showRedirection = initBundle.getBoolean("native_otp_show_redirection_message"),
            bankName = initBundle.getString("native_otp_bank_name") ?: "",
            nativeOtpMaxResend = initBundle.getInt("native_otp_max_resend"),
            nativeOTPTimer = initBundle.getInt("native_otp_resend_timer"),
            nativeOTPScreenTitle = initBundle.getString("native_otp_screen_title") ?: "",
            nativeOTPButtonText = initBundle.getString("native_otp_button_title") ?: "",
            isNoCVVFlow = initBundle.getBoolean("is_no_cvv_flow"),
            isPremiumCheckoutFlow =  initBundle.getBoolean("is_premium_checkout"))
    }

    /**
     * Builds the resend form with track_id and data, where data is a JSON string such as
     * {"retry_count":1} after the server has reported one retry.
     */
    private fun createResendRequest(): FormBody.Builder {
        val formBody = FormBody.Builder()
        val jData = JSONObject()
        jData.put("retry_count", retryCount)
        PaymentHandler.addToForm(
            formBody,
            "track_id",
            nativeOTPInitModel.trackId)
        PaymentHandler.addToForm(
            formBody,
            "data",
            jData.toString())
        return formBody
    }

    /**
     * Publishes all static screen text, then starts the first countdown. It needs the init model,
     * so createInitModel must run first.
     */
    private fun fillPageContents(application: Application) {
        liveDataIsSubmitEnabled.value = false

        val otpMessage = nativeOTPInitModel.otpMessage ?:
            application.getString(R.string.renamednative_otp_authenticate_payment)

        // String concatenation appends the amount as given, so a null amount shows as the text
        // null after the confirm label.
        val buttonText = application.getString(R.string.renamednative_otp_confirm) +
            " " +
            nativeOTPInitModel.amount

        val sendTo = application.getString(R.string.renamednative_otp_resend_sms)

        val subText = nativeOTPInitModel.otpBankMessage ?:
            application.getString(R.string.renamednative_otp_complete_bank_message)

        val model = ViewTextModel(
            otpMessage = otpMessage,
            buttonText = buttonText,
            sendTo = sendTo,
            subText = subText,
            logoURL = nativeOTPInitModel.otpLogoUrl ?: "",
            bankName = nativeOTPInitModel.bankName ?: "",
            nativeOTPScreenTitle = nativeOTPInitModel.nativeOTPScreenTitle,
            nativeOTPButtonText = nativeOTPInitModel.nativeOTPButtonText
        )

        liveDataViewTextData.value = model

        // Uses the same footer field as subText and falls back to a separate link string when that
        // field is absent.
        liveDataBankLink.value = nativeOTPInitModel.otpBankMessage ?:
            application.getString(R.string.renamednative_otp_complete_bank_link)

        _liveDataShowResend.value = nativeOTPInitModel.showResend
        _liveDataShowRedirection.value = nativeOTPInitModel.showRedirection

        retryCounts = nativeOTPInitModel.nativeOtpMaxResend
        otpTimer = nativeOTPInitModel.nativeOTPTimer

        // On the first call cTimer is null, so this builds a new timer from the otpTimer value
        // just set.
        setupCountDownTimer()


    }

    /**
     * Entry point from the screen: the init model must exist before the page contents can be
     * filled.
     */
    fun fillView(initBundle: Bundle, application: Application) {
        createInitModel(initBundle)
        fillPageContents(application)
    }

    val toastMessage: LiveData<String> get() = liveDataToastMessage

    val pageFillData: LiveData<ViewTextModel> get() = liveDataViewTextData

    val bankLink: LiveData<String> get() = liveDataBankLink

    val submitButtonLoader: LiveData<Boolean> get() = liveDataSubmitButtonLoader

    val submitEnabledStatus: LiveData<Boolean> get() = liveDataIsSubmitEnabled

    val pageLoaderStatus: LiveData<Boolean> get() = liveDataShowPageLoader

    fun setOtpLength(length: Int) {
        otpLength = length
    }

    val paymentSuccessResponse: LiveData<String> get() = liveDataPaymentSuccess

    val paymentFailureResponse: LiveData<NativeOTPStatusObj> get() = liveDataPaymentFailure

    val focusLD: LiveData<Boolean> get() = liveDataFocusOnOTPEt

    val liveDataShowRedirection: LiveData<Boolean> get() = _liveDataShowRedirection

    val liveDataShowResend: LiveData<Boolean> get() = _liveDataShowResend

    val liveDataEnabledResend: LiveData<Boolean> get() = _liveDataEnabledResend

    val liveDataResendTimer: MutableLiveData<String> get() = _liveDataResendTimer

    /**
     * With a known OTP length, submit is enabled only at the exact length, and reaching it submits
     * at once. For example, a length of 6 submits on the sixth digit. With no known length, any 4
     * to 10 characters enable submit without submitting.
     */
    fun handleOTPFill(otp: String) {
        otpLength?.let {
            liveDataIsSubmitEnabled.value = otp.length == it
            if (otp.length == it) handleConfirm(otp)
        } ?: run {
            liveDataIsSubmitEnabled.value = otp.length in 4..10
        }
    }

    /**
     * Shows the page loader until onRetryResponse or onResendFailedMessage hides it.
     */
    fun handleResendClick() {
        liveDataShowPageLoader.value = true
        nativeOTPRepository.resendOTP(retryRequest = createResendRequest())
    }

    /**
     * The submit button stays disabled after the request, and only handleOTPFill sets it again.
     * The loader clears when a result, a null result or an unknown status arrives.
     */
    fun handleConfirm(otp: String) {

        liveDataSubmitButtonLoader.value = true
        liveDataIsSubmitEnabled.value = false

        val jData = JSONObject()
        jData.put("otp", otp)


        nativeOTPRepository.completePayment(
            flowType = "native_otp",
            trackId = nativeOTPInitModel.trackId ?: "",
            data = jData.toString(),
            orderId = nativeOTPInitModel.orderId,
            amount = nativeOTPInitModel.amount,
            checkoutUrl = nativeOTPInitModel.checkoutURL,
            responseUrl = nativeOTPInitModel.responseURL,
            isNoCvvFlow = nativeOTPInitModel.isNoCVVFlow,
            isPremiumCheckout = nativeOTPInitModel.isPremiumCheckoutFlow
        )
    }

    /**
     * A failure with a display message is shown to the user; one without a message is reported as
     * a silent failure.
     */
    private fun handleFailedCase(completePaymentApiResponse: CompletePaymentApiResponse) {
        completePaymentApiResponse.displayErrorMessage?.let {
            liveDataPaymentFailure.value = NativeOTPStatusObj.FailWithDisplayingError(
                message = it
            )
        } ?: run {
            liveDataPaymentFailure.value = NativeOTPStatusObj.FailWithoutDisplayingError()
        }
    }

    private fun setUpRepositoryObserver() {
        // Each repository stream goes to its own handler: complete-payment results, unknown
        // complete-payment status, resend results and resend failures.
        LifecycleObservers.observeForever(nativeOTPRepository.getCompletePaymentResponse(), Observer { onCompletePaymentResponse(it) })
        LifecycleObservers.observeForever(nativeOTPRepository.getCompletePaymentUnknownStatusMessage(), Observer { onCompletePaymentUnknownStatus(it) })
        LifecycleObservers.observeForever(nativeOTPRepository.getRetryResponse(), Observer { onRetryResponse(it) })
        LifecycleObservers.observeForever(nativeOTPRepository.getResendFailedMessage(), Observer { onResendFailedMessage(it) })
    }

    private fun onCompletePaymentResponse(param: CompletePaymentApiResponse?) = when (param) {
        // A null result only stops the submit loader and emits neither success nor failure.
        null -> { liveDataSubmitButtonLoader.value = false
        }
        else -> { handleCompletePaymentResponse(param)
        }
    }

    // status_2: 0 is success, 1 is failure, anything else is ignored
    private fun handleCompletePaymentResponse(param: CompletePaymentApiResponse) {
        // The loader is cleared before branching, so statuses other than 0 and 1 still stop the
        // spinner but emit nothing.
        liveDataSubmitButtonLoader.value = false
        when (param.paymentStatus) {
            0 -> {

                track(eventName = EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                    paymentApiStatus = getPaymentApiStatus(param.status),
                    flowState = FlowState.FLOW_STATE_STATUS_SUCCESS,
                    paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                    orderId = nativeOTPInitModel.orderId,
                    amount = nativeOTPInitModel.amount,
                    trackId = nativeOTPInitModel.trackId,
                    endpointUrl = "v2/sdk/complete_payment",
                    apiMessage = param.message,
                    executionFlowInfo = param.displayErrorMessage
                )

                // Success is signalled with the track id from the response, not the one from the
                // init model.
                liveDataPaymentSuccess.value = param.trackId
            }
            1 -> {

                track(eventName = EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                    paymentApiStatus = getPaymentApiStatus(param.status),
                    flowState = FlowState.FLOW_STATE_STATUS_FAILED,
                    paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                    orderId = nativeOTPInitModel.orderId,
                    amount = nativeOTPInitModel.amount,
                    trackId = nativeOTPInitModel.trackId,
                    endpointUrl = "v2/sdk/complete_payment",
                    apiMessage = param.message,
                    executionFlowInfo = param.displayErrorMessage
                )
                handleFailedCase(param)
            }
        }
    }

    private fun onCompletePaymentUnknownStatus(param: Unit?) {
        handleCompletePaymentUnknownStatus(param)
    }

    /**
     * Always reports an UnknownStatus failure with no data and tracks it as an API failure,
     * whatever the argument is.
     */
    private fun handleCompletePaymentUnknownStatus(param: Unit?) {
        liveDataSubmitButtonLoader.value = false
        liveDataPaymentFailure.value = NativeOTPStatusObj.UnknownStatus(data = null)

        track(eventName = EventName.EVENT_COMPLETE_PAYMENT_FLOW,
            flowState = FlowState.FLOW_STATE_API_FAILED,
            paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
            orderId = nativeOTPInitModel.orderId,
            amount = nativeOTPInitModel.amount,
            trackId = nativeOTPInitModel.trackId,
            endpointUrl = "v2/sdk/complete_payment",
            executionFlowInfo = "failWithoutDisplayingError")
    }

    private fun onRetryResponse(param: ResendOTPResponse?) = when (param) {
        null -> { liveDataShowPageLoader.value = false
        }
        else -> { handleRetryResponse(param)
        }
    }

    /**
     * Hides the loader in every case. It shows the message, stores the new retry count, restarts
     * the countdown and refocuses the OTP field only when both message and retryCount are present.
     */
    private fun handleRetryResponse(param: ResendOTPResponse) {
        liveDataShowPageLoader.value = false
        param.let {
            if (it.message != null && it.retryCount != null) {
                liveDataToastMessage.value = it.message
                retryCount = it.retryCount
                setupCountDownTimer()
                liveDataFocusOnOTPEt.value = true
            }
        }
    }

    private fun onResendFailedMessage(param: String?) {
        handleResendFailedMessage(param)
    }

    private fun handleResendFailedMessage(param: String?) {
        liveDataShowPageLoader.value = false
        if (param != null) {
            liveDataToastMessage.value = param
        } else {
            // Fallback text when the repository reports a failure without a message.
            liveDataToastMessage.value = "Resend Failed"
        }
    }

    /**
     * An existing timer is cancelled and then started again by the start call below, so it keeps
     * the duration it was built with. Only after dismissTimer clears it does a later call build a
     * timer from the current otpTimer.
     */
    fun setupCountDownTimer() {

        if (cTimer != null){
            cTimer?.cancel()

        }

        else {
            // Counts down otpTimer seconds, ticking once per second. For example, 30 seconds gives
            // 30000 ms.
            cTimer = object : CountDownTimer(otpTimer.toLong() * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                    // When no cycles remain, the first tick enables resend, clears the timer text
                    // and stops the countdown. With a max resend of 0, this happens immediately.
                    if (retryCounts == 0) {
                        _liveDataEnabledResend.postValue(true)
                        _liveDataResendTimer.postValue("")
                        cTimer?.cancel()
                    }

                    else {

                        // Whole seconds left, padded to two digits. For example, 5400 ms shows as
                        // 00:05. The minutes part is always the literal 00.
                        val secondsLeft = String.format("%02d", millisUntilFinished / 1000)

                        // postValue queues the update for the main thread, so these writes work
                        // from the timer callback.
                        _liveDataResendTimer.postValue("00:$secondsLeft")
                        _liveDataShowResend.postValue(true)
                        _liveDataEnabledResend.postValue(false)
                    }
                }

                // When the countdown ends, resend is shown and enabled and one cycle is used up.
                // After the last cycle, the next restart's first tick takes the retryCounts == 0
                // branch.
                override fun onFinish() {
                    _liveDataShowResend.postValue(true)
                    _liveDataEnabledResend.postValue(true)
                    retryCounts--
                }
            }
        }

        cTimer?.start()

    }

    /**
     * Cancels the timer and clears the reference, so the next setupCountDownTimer builds a fresh
     * timer.
     */
    fun dismissTimer() {
        cTimer?.let {
            cTimer?.cancel()
            cTimer = null
        }
    }

    companion object {
        /** Hands an observed value on to the observer's callback (ObserverDispatcherV1 kind 27). */
        @JvmStatic
        fun <T> invokeObserverLambda2(value: T, callback: (T) -> Unit) = callback(value)

        /** Hands an observed value on to the observer's callback (ObserverDispatcherV2 kind 22). */
        @JvmStatic
        fun <T> invokeObserverLambda5(value: T, callback: (T) -> Unit) = callback(value)

        /** Hands an observed value on to the observer's callback (LiveDataObserverAdapter, other kinds). */
        @JvmStatic
        fun <T> onObservedValue(value: T, callback: (T) -> Unit) = callback(value)

        /** Hands an observed value on to the observer's callback (CallbackChangeObserver kind 21). */
        @JvmStatic
        fun <T> invokeObserverLambda3(value: T, callback: (T) -> Unit) = callback(value)
    }
}
