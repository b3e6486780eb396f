/*
 * Runs the native-OTP complete-payment and resend-OTP network calls and turns their outcomes into
 * LiveData signals for observers. completePayment logs a start event, enqueues the call on the
 * global service, and in the callback logs the result before emitting either the parsed response
 * or a bare Unit that means the outcome is unknown. resendOTP sends the built form and emits
 * either the resend payload or a fixed failure text. The four LiveData fields are the only state,
 * and the getters hand them out as read-only LiveData.
 */
package payments.zomato.paymentkit.nativeotp.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState
import com.library.zomato.jumbo2.tables.PaymentFlowType

import com.zomato.commons.helpers.ListUtils2

import okhttp3.FormBody

import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.completePayment.CompletePaymentApiResponse
import payments.zomato.paymentkit.nativeotp.utils.ResendOTPResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.tracking.getPaymentApiStatus
import payments.zomato.paymentkit.tracking.track

import retrofit2.Call
import retrofit2.Response

class NativeOTPRepository {

    /**
     * Internal, so other code in the module can set or observe it directly; a Unit in
     * liveDataCompletePaymentUnknownResponse marks a failed or unreadable complete-payment call.
     */
    internal val liveDataCompletePaymentResponse: MutableLiveData<CompletePaymentApiResponse> = MutableLiveData()
    /**
     * Private, so outside this class it is reachable only as read-only LiveData through
     * getRetryResponse and getResendFailedMessage.
     */
    private val liveDataResendResponse: MutableLiveData<ResendOTPResponse> = MutableLiveData()
    internal val liveDataCompletePaymentUnknownResponse: MutableLiveData<Unit> = MutableLiveData()
    private val liveDataResendFailureMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * Builds one EVENT_COMPLETE_PAYMENT_FLOW event for the native-OTP flow. Status and message
     * come from response, so both are null before any reply exists. flowType is taken but not
     * passed on.
     */
    private fun trackCompletePayment(
        flowState: FlowState,
        flowType: String,
        trackId: String,
        orderId: String? = null,
        amount: String? = null,
        checkoutUrl: String? = null,
        responseUrl: String? = null,
        isNoCvvFlow: Boolean? = null,
        response: CompletePaymentApiResponse.Container? = null,
        executionFlowInfo: String? = null,
        responseCode: Int? = null,
        failureReason: String? = null,
        failureExceptionStacktrace: String? = null,
        failureExceptionType: String? = null
    ) {
        track(
            eventName = EventName.EVENT_COMPLETE_PAYMENT_FLOW,
            paymentApiStatus = getPaymentApiStatus(response?.response?.status),
            flowState = flowState,
            paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
            orderId = orderId,
            amount = amount,
            trackId = trackId,
            endpointUrl = "v2/sdk/complete_payment",
            checkoutUrl = checkoutUrl,
            responseUrl = responseUrl,
            apiMessage = response?.response?.message,
            responseCode = responseCode,
            failureReason = failureReason,
            failureExceptionStacktrace = failureExceptionStacktrace,
            failureExceptionType = failureExceptionType,
            executionFlowInfo = executionFlowInfo,
            isNoCvvFlow = isNoCvvFlow
        )
    }

    /**
     * Emits exactly one of the two complete-payment LiveData signals once the call settles.
     * Nothing is emitted when the global service is absent.
     */
    fun completePayment(flowType: String, trackId: String, data: String, orderId: String? = null,
                        amount: String? = null,
                        checkoutUrl: String? = null,
                        responseUrl: String? = null,
                        isNoCvvFlow: Boolean? = null,
                        isPremiumCheckout : Boolean? = null) {

        val trackEventName = "CompletePaymentCallStarted"
        track(
            trackEventName,
            null,
            isPremiumCheckout?.let { ListUtils2.booleanToString(it) },
            trackId,
            orderId
        )

        trackCompletePayment(
            flowState = FlowState.FLOW_STATE_API_TRIGGERED,
            flowType = flowType,
            trackId = trackId,
            orderId = orderId,
            amount = amount,
            checkoutUrl = checkoutUrl,
            responseUrl = responseUrl,
            isNoCvvFlow = isNoCvvFlow
        )


        // Both callback methods close over the call arguments, so every event logged for this
        // attempt carries the same trackId, orderId and amount.
        val callback = object : APICallback<CompletePaymentApiResponse.Container>() {
            // Reached for transport errors and also for the fallbacks below, where t is null.
            // Android's Log.getStackTraceString then gives an empty string and t?.message is null.
            override fun onFailureImpl(call: Call<CompletePaymentApiResponse.Container>?, t: Throwable?) {

                val trackEventName = "CompletePaymentCallFailed"
                track(
                    trackEventName,
                    Log.getStackTraceString(t),
                    null,
                    trackId,
                    orderId
                )
                trackCompletePayment(
                    flowState = FlowState.FLOW_STATE_API_FAILED,
                    flowType = flowType,
                    trackId = trackId,
                    orderId = orderId,
                    amount = amount,
                    checkoutUrl = checkoutUrl,
                    responseUrl = responseUrl,
                    isNoCvvFlow = isNoCvvFlow,
                    executionFlowInfo = "inside onFailureImpl",
                    failureReason = t?.message,
                    failureExceptionStacktrace = Log.getStackTraceString(t),
                    failureExceptionType = t?.javaClass?.canonicalName
                )
                // setValue, not postValue, so this relies on the callback running on the main
                // thread, as LiveData requires.
                liveDataCompletePaymentUnknownResponse.setValue(Unit)
            }

            override fun onResponseImpl(
                call: Call<CompletePaymentApiResponse.Container>?,
                response: Response<CompletePaymentApiResponse.Container>?
            ) {

                if (response != null) {
                    // A 2xx code alone is not enough; an empty body is handled as a failure too.
                    if (response.isSuccessful && response.body() != null) {
                        val trackEventName = "CompletePaymentCallSuccess"
                        track(
                            trackEventName,
                            orderId,
                            isPremiumCheckout?.let { ListUtils2.booleanToString(it) },
                            response.body()?.response?.status,
                            trackId
                        )
                        trackCompletePayment(
                            flowState = FlowState.FLOW_STATE_API_COMPLETED,
                            flowType = flowType,
                            trackId = trackId,
                            orderId = orderId,
                            amount = amount,
                            checkoutUrl = checkoutUrl,
                            responseUrl = responseUrl,
                            isNoCvvFlow = isNoCvvFlow,
                            response = response.body(),
                            responseCode = response.code()
                        )
                        // Emits the inner response, which can still be null if the container had
                        // no "response" key.
                        liveDataCompletePaymentResponse.setValue(response.body()?.response)
                    } else {
                        val trackEventName = "CompletePaymentCallFailed"
                        track(
                            trackEventName,
                            null,
                            isPremiumCheckout?.let { ListUtils2.booleanToString(it) },
                            trackId,
                            orderId
                        )
                        // Logged as API completed with the real HTTP code, since the server did
                        // answer. The onFailureImpl call that follows then adds an API-failed
                        // event, so a 500 reply produces both events before the unknown-status
                        // signal.
                        trackCompletePayment(
                            flowState = FlowState.FLOW_STATE_API_COMPLETED,
                            flowType = flowType,
                            trackId = trackId,
                            orderId = orderId,
                            amount = amount,
                            checkoutUrl = checkoutUrl,
                            responseUrl = responseUrl,
                            isNoCvvFlow = isNoCvvFlow,
                            response = response.body(),
                            executionFlowInfo = "Either response body is null or response code is not in range of 200-300",
                            responseCode = response.code()
                        )
                        onFailureImpl(call, null)
                    }
                } else {
                    // With no Response object there is no code to log, so only the failure path
                    // runs.
                    onFailureImpl(call, null)
                }
            }
        }
        // If getGlobalService returns null, the safe calls skip enqueue: no request is sent and
        // neither LiveData ever fires, though the start events were already logged.
        PaymentsGlobalStore.getGlobalService()?.completePayment(
            flowType,
            trackId,
            data
        )?.enqueue(callback)

    }

    /**
     * Return the mutable fields typed as LiveData, so callers can observe but not set them through
     * these getters.
     */
    fun getCompletePaymentResponse(): LiveData<CompletePaymentApiResponse> {
        return liveDataCompletePaymentResponse
    }

    fun getCompletePaymentUnknownStatusMessage(): LiveData<Unit> {
        return liveDataCompletePaymentUnknownResponse
    }

    fun getResendFailedMessage(): LiveData<String> {
        return liveDataResendFailureMessage
    }

    fun getRetryResponse(): LiveData<ResendOTPResponse> {
        return liveDataResendResponse
    }

    /**
     * Unlike completePayment, this logs no tracking events. Every failure is reduced to the same
     * fixed message.
     */
    fun resendOTP(retryRequest: FormBody.Builder) {
        val callback = object : APICallback<ResendOTPResponse.Container>() {
            override fun onFailureImpl(call: Call<ResendOTPResponse.Container>?, t: Throwable?) {
                liveDataResendFailureMessage.setValue("Resend Failed")
            }

            override fun onResponseImpl(
                call: Call<ResendOTPResponse.Container>?,
                response: Response<ResendOTPResponse.Container>?
            ) {

                if (response != null && response.isSuccessful && response.body() != null) {
                    // A successful reply whose container holds a null responseContainer still goes
                    // here and emits null rather than the failure message.
                    liveDataResendResponse.setValue(response.body()?.responseContainer)
                } else {
                    // Non-2xx replies, empty bodies and a null response all fall through to the
                    // same "Resend Failed" text.
                    onFailureImpl(call, null)
                }
            }
        }

        // The form is built only at send time, so fields added to the builder before this call are
        // included.
        PaymentsGlobalStore.getGlobalService()?.resendOTP(
            retryRequest.build()
        )?.enqueue(callback)
    }
}
