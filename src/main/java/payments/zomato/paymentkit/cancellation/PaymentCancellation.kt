/*
 * Posts a payment cancellation as a form and publishes loading, success or error through
 * cancellationResult. cancelTransaction builds the form from the request, sets loading and
 * enqueues the call. Any non-success outcome goes to onFailureImpl, which re-enters
 * cancelTransaction with a higher attempt number, so the form and loading state are rebuilt on
 * each retry. Every stage is tracked with the current attempt number.
 */
package payments.zomato.paymentkit.cancellation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.commons.network.NetworkResource

import okhttp3.FormBody

import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.tracking.track

import retrofit2.Call
import retrofit2.Response

class PaymentCancellation(private val request: CancellationRequest, private val service: PaymentsService?) {

    private val _cancellationResult = MutableLiveData<NetworkResource<Unit>>()
    val cancellationResult: LiveData<NetworkResource<Unit>> = _cancellationResult
    /**
     * Counts from 1. Failures on attempts 1 and 2 increment it and retry, while a failure on
     * attempt 3 posts the error, so at most three requests are sent.
     */
    var attemptNo: Int = 1

    fun cancelTransaction() {
        track("SDKCancelPaymentInitiated", request.trackId, attemptNo.toString())

        val formBody = FormBody.Builder()
        PaymentHandler.addToForm(formBody, "track_id", request.trackId)
        PaymentHandler.addToForm(formBody, "reason_code", request.reasonCode)

        _cancellationResult.value = NetworkResource.loading()
        service?.cancelPayment(formBody.build())?.enqueue(object : APICallback<APIResponseContainer<CancellationResponse>>() {

            override fun onResponseImpl(call: Call<APIResponseContainer<CancellationResponse>>, response: Response<APIResponseContainer<CancellationResponse>>) {
                val body = response.body()

                if (response.isSuccessful && body != null && body.responseContainer?.status == "success") {
                    track("SDKCancelPaymentSucceeded", request.trackId, attemptNo.toString())
                    _cancellationResult.value = NetworkResource.success(Unit)
                } else {
                    // A failed HTTP status, a missing body or a status other than success is
                    // passed on with a null throwable, so it is tracked and retried like a network
                    // error.
                    this.onFailureImpl(call, null)
                }
            }

            override fun onFailureImpl(call: Call<APIResponseContainer<CancellationResponse>>, t: Throwable?) {
                track("SDKCancelPaymentFailed", request.trackId, attemptNo.toString())

                // Retry until the third attempt has failed, then report the error
                if (attemptNo < 3) {
                    attemptNo++
                    cancelTransaction()
                } else {
                    _cancellationResult.value = NetworkResource.error<Unit>()
                }
            }
        })
    }

}
