/*
 * Loads the retry payment methods from the payments service and publishes the result through
 * LiveData as a loading, success or error state. A caller invokes fetchRetryPaymentMethods. It
 * first posts loading and tracks an API-triggered event, then enqueues the request. On a
 * successful response with a body, the callback tracks a completed event and posts success. Any
 * other response is handed to onFailureImpl, which tracks a failed event and posts error.
 */
package payments.zomato.paymentkit.retry.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState
import com.zomato.commons.network.NetworkResource
import okhttp3.FormBody
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.tracking.getPaymentMethodTypeEnum
import payments.zomato.paymentkit.tracking.track
import retrofit2.Call
import retrofit2.Response

class RetryRepository(private val paymentsService: PaymentsService?) {
    /**
     * Mutable holder, written with setValue, which LiveData only allows on the main thread, so
     * fetchRetryPaymentMethods must be called from it; internal visibility lets other code in the
     * module write it too.
     */
    internal val _responsePaymentOptionsLD =
        MutableLiveData<NetworkResource<APIResponseContainer<RetryPaymentResponse>>>()

    /**
     * Read-only view of the same object, so observers can read states but not post them.
     */
    val responsePaymentOptionsLD: LiveData<NetworkResource<APIResponseContainer<RetryPaymentResponse>>> =
        _responsePaymentOptionsLD

    /**
     * formBody and map go to the request as body and headers; currentPaymentInstrument and
     * paymentMethodRequest only feed the tracking fields, so either may be null without affecting
     * the call.
     */
    fun fetchRetryPaymentMethods(
        formBody: FormBody,
        map: Map<String, String>,
        currentPaymentInstrument: PaymentInstrument?,
        paymentMethodRequest: PaymentMethodRequest?
    ) {
        // Loading is set before anything else so observers can show progress; it stays the final
        // state if paymentsService is null or getRetryPaymentMethods returns null, since nothing
        // is then enqueued.
        _responsePaymentOptionsLD.setValue(NetworkResource.loading())

        track(
            eventName = EventName.EVENT_RETRY_BOTTOMSHEET_FLOW,
            flowState = FlowState.FLOW_STATE_API_TRIGGERED,
            paymentMethodType = currentPaymentInstrument?.paymentMethodType.getPaymentMethodTypeEnum(),
            paymentMethodId = currentPaymentInstrument?.paymentMethodId,
            amount = paymentMethodRequest?.amount,
            endpointUrl = "v2/sdk/get_retry_payment_methods"
        )

        // With a null service this whole block is skipped and no completion state is ever posted.
        paymentsService?.apply {
            getRetryPaymentMethods(requestBody = formBody, headerMap = map)?.enqueue(
                object : APICallback<APIResponseContainer<RetryPaymentResponse>>() {
                    override fun onResponseImpl(
                        call: Call<APIResponseContainer<RetryPaymentResponse>>,
                        response: Response<APIResponseContainer<RetryPaymentResponse>>
                    ) {

                        // Both checks are needed: a 2xx response with an empty body goes to the
                        // else branch and is treated as a failure.
                        if (response.isSuccessful && response.body() != null) {

                            track(
                                eventName = EventName.EVENT_RETRY_BOTTOMSHEET_FLOW,
                                flowState = FlowState.FLOW_STATE_API_COMPLETED,
                                paymentMethodType = currentPaymentInstrument?.paymentMethodType.getPaymentMethodTypeEnum(),
                                responseCode = response.code(),
                                paymentMethodId = currentPaymentInstrument?.paymentMethodId,
                                amount = paymentMethodRequest?.amount,
                                apiMessage = response.body()?.responseContainer?.backupFailureMessage,
                                endpointUrl = "v2/sdk/get_retry_payment_methods"
                            )
                            // The body was checked non-null just above, so let always yields a
                            // success resource wrapping the whole response container.
                            _responsePaymentOptionsLD.setValue(response.body()?.let { NetworkResource.success(it) })
                        } else {

                            track(
                                eventName = EventName.EVENT_RETRY_BOTTOMSHEET_FLOW,
                                flowState = FlowState.FLOW_STATE_API_COMPLETED,
                                paymentMethodType = currentPaymentInstrument?.paymentMethodType.getPaymentMethodTypeEnum(),
                                responseCode = response.code(),
                                paymentMethodId = currentPaymentInstrument?.paymentMethodId,
                                amount = paymentMethodRequest?.amount,
                                executionFlowInfo = "Either response body is null or response code is not in range of 200-300",
                                apiMessage = response.body()?.responseContainer?.backupFailureMessage,
                                endpointUrl = "v2/sdk/get_retry_payment_methods"

                            )
                            // Reuses the failure path with a null throwable, so an unsuccessful
                            // response is tracked twice, first as completed and then as failed,
                            // and ends in the error state; the failure reason and exception type
                            // in that second event are null.
                            onFailureImpl(call, null)
                        }
                    }  //onResponseImpl end

                    // Reached both for transport errors reported by the call and for unsuccessful
                    // responses forwarded from onResponseImpl.
                    override fun onFailureImpl(call: Call<APIResponseContainer<RetryPaymentResponse>>?,
                                               t: Throwable?) {

                        track(
                            eventName = EventName.EVENT_RETRY_BOTTOMSHEET_FLOW,
                            flowState = FlowState.FLOW_STATE_API_FAILED,
                            paymentMethodType = currentPaymentInstrument?.paymentMethodType.getPaymentMethodTypeEnum(),
                            paymentMethodId = currentPaymentInstrument?.paymentMethodId,
                            amount = paymentMethodRequest?.amount,
                            failureReason = t?.message,
                            failureExceptionType = t?.javaClass?.canonicalName,
                            failureExceptionStacktrace = Log.getStackTraceString(t),
                            endpointUrl = "v2/sdk/get_retry_payment_methods",
                            executionFlowInfo = "inside onFailureImpl"
                        )
                        // No message or data goes into the error resource, so observers cannot
                        // tell a bad response from a transport error.
                        _responsePaymentOptionsLD.setValue(NetworkResource.error())
                    }
                })  //enqueue end
        }
    }
}
