/*
 * Fetches the user's default payment method from the global payment service and turns the reply
 * into a DefaultPaymentInformation for a listener. fetchDefaultPaymentMethod builds the form body,
 * and fetchDefault enqueues the call. The call is kept in a companion-object field shared by all
 * instances, so starting a new fetch cancels an earlier one. A successful reply with a body is
 * tracked and passed to sendDefaultPaymentMethodCallback, which builds the instrument, credits
 * info and flags. Any other outcome reports "Network error" unless the call was cancelled.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.functionalityfactory.interfaces.DefaultPaymentMethodHandler
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.models.GetUserDefaultPaymentResponse.GetUserDefaultPayment
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.ZomatoCreditsInfo
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.wallets.ZWallet
import retrofit2.Call
import retrofit2.Response

class DefaultPaymentMethodHandlerImpl : DefaultPaymentMethodHandler {

    /**
     * Returns null when the reply has no preferred payment. Otherwise it builds the instrument
     * through the shared handler and attaches the wallet, which may itself be null.
     */
    private fun createDefaultPaymentInstrument(
        userPreferredPayment: UserPreferredPayment?,
        zomatoMoney: ZWallet?
    ): PaymentInstrument? {

        return if (userPreferredPayment != null) {
            val instrument: PaymentInstrument =
                PaymentHandler.paymentMethodHandler.createDefaultPaymentInstrument(
                    userPreferredPayment
                )

            instrument.zomatoMoney = zomatoMoney

            instrument
        } else {
            null
        }
    }

    /**
     * Null in gives null out; a present wallet is converted by the shared handler.
     */
    private fun createZomatoCreditsInfo(zWallet: ZWallet?): ZomatoCreditsInfo? {
        return if (zWallet != null)
            PaymentHandler.paymentMethodHandler.createZomatoCreditsInfo(zWallet)
        else
            null
    }

    private fun fetchDefault(
        body: FormBody,
        callback: PaymentsResponseListener.DefaultPaymentMethod,
        context: Context
    ) {
        val headers =
            PaymentHeaders.getPaymentSpecificHeaders(
                context
            )
        // Only one request is kept at a time. If a call is still stored, the else branch cancels
        // it, clears the field and recurses, so the new call is enqueued on that second pass.
        if (userDefaultCallObj == null) {
            // If the global service is null, no call is created and the listener is never
            // notified.
            userDefaultCallObj = PaymentsGlobalStore.getGlobalService()
                ?.getUserDefaultPayment(body, headers)

            userDefaultCallObj?.let { call ->
                call.enqueue(object : APICallback<GetUserDefaultPayment>() {
                    override fun onResponseImpl(
                        call: Call<GetUserDefaultPayment>,
                        response: Response<GetUserDefaultPayment>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            val paymentMethodId =
                                response.body()?.response?.userPreferredPayment?.paymentMethodId
                            val paymentMethodType =
                                response.body()?.response?.userPreferredPayment?.paymentMethodType
                            val description =
                                response.body()?.response?.userPreferredPayment?.description
                            // paymentMethodId goes through toString(), so a missing id is tracked
                            // as the text "null".
                            track(
                                "SDKDefaultPaymentMethod",
                                paymentMethodId.toString(),
                                paymentMethodType,
                                description
                            )
                            sendDefaultPaymentMethodCallback(callback, response)
                        } else {
                            // An unsuccessful status or an empty body reuses the failure path with
                            // a null throwable, so it gives the same tracking event and error
                            // message as a network failure.
                            onFailureImpl(call, null)
                        }
                    }

                    override fun onFailureImpl(
                        call: Call<GetUserDefaultPayment>?,
                        throwable: Throwable?
                    ) {
                        // A cancelled call, such as one replaced by a later fetch, reports
                        // nothing. A null call counts as not cancelled.
                        if (call == null || !call.isCanceled) {
                            track("SDKDefaultPaymentMethodFailure")
                            callback.onError("Network error")
                        }
                    }
                })
            }

        } else {
            // Cancelling makes the old call's failure callback see isCanceled, so it stays silent.
            userDefaultCallObj?.cancel()
            userDefaultCallObj = null
            fetchDefault(body, callback, context)
        }
    }

    override fun fetchDefaultPaymentMethod(
        callback: PaymentsResponseListener.DefaultPaymentMethod,
        defaultPaymentMethodRequest: DefaultPaymentMethodRequest,
        context: Context
    ) {
        val form: FormBody =
            PaymentHandler.paymentMethodHandler.makeDefaultFetchRequest(
                defaultPaymentMethodRequest
            )
        fetchDefault(form, callback, context)
    }

    private fun sendDefaultPaymentMethodCallback(
        callback: PaymentsResponseListener.DefaultPaymentMethod,
        response: Response<GetUserDefaultPayment>
    ) {
        val userPreferredPayment = response.body()?.response?.userPreferredPayment
        val zomatoMoney = response.body()?.response?.zomatoMoney
        val paymentInstrument =
            createDefaultPaymentInstrument(userPreferredPayment, zomatoMoney)

        val zomatoCreditsInfo =
            createZomatoCreditsInfo(response.body()?.response?.zomatoWallet)

        // A missing showLoaderBeforeOrder defaults to false, while a missing
        // shouldChangePaymentMethod is passed on as null.
        val showLoaderBeforeOrder = response.body()?.response?.showLoaderBeforeOrder ?: false
        val shouldChangePaymentMethod = response.body()?.response?.shouldChangePaymentMethod

        val defaultPaymentInformation = DefaultPaymentInformation(
            paymentInstrument, zomatoCreditsInfo, showLoaderBeforeOrder,
            shouldChangePaymentMethod
        )

        callback.defaultPaymentMethod(defaultPaymentInformation)
    }

    companion object {
        /**
         * Holds the most recently enqueued call for every instance. It is not cleared when a call
         * finishes, so each later fetch goes through the cancel-and-retry branch first.
         */
        var userDefaultCallObj: Call<GetUserDefaultPayment?>? = null
    }
}
