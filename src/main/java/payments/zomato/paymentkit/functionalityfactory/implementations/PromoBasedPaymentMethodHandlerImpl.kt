/*
 * Asks the payment service which payment methods a promo allows and turns the answer into either a
 * ready instrument or an Intent for PromoPaymentMethodActivity. getPromoBasedPaymentMethod builds
 * the form with makePromoBasedPaymentMethodsRequest, enqueues it and passes a non-null response
 * container to handleResponse. handleResponse branches on flowType. "none_eligible" and
 * "multiple_eligible" return Pending with an intent that carries bundled page data, and
 * "single_eligible" builds an instrument and returns Success through handleInstrument. Any other
 * case reports an error, as do network failures, unsuccessful replies and missing containers.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import okhttp3.FormBody
import org.json.JSONArray
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.functionalityfactory.interfaces.PromoBasedPaymentMethodHandler
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.PromoBasedPaymentInstrumentInformation
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.promoforward.views.PromoPaymentMethodActivity
import payments.zomato.paymentkit.tracking.track
import retrofit2.Call
import retrofit2.Response

class PromoBasedPaymentMethodHandlerImpl : PromoBasedPaymentMethodHandler {

    override fun getPromoBasedPaymentMethod(
        context: Context,
        promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest,
        listener: PaymentsResponseListener.PromoBasedPaymentMethod,
        instrument: PaymentInstrument?
    ) {
        // If the global service is null, call stays null and the listener is never notified.
        val client = PaymentsGlobalStore.getGlobalService()
        val body =
            makePromoBasedPaymentMethodsRequest(
                promoBasedPaymentMethodRequest,
                instrument
            )

        val headers =
            PaymentHeaders.getPaymentSpecificHeaders(context.applicationContext)

        val call = client?.getPromoBasedPaymentMethods(body, headers)
        call?.enqueue(object : APICallback<APIResponseContainer<PromoBasedPaymentMethodsResponse>>() {

            override fun onResponseImpl(
                call: Call<APIResponseContainer<PromoBasedPaymentMethodsResponse>>,
                response: Response<APIResponseContainer<PromoBasedPaymentMethodsResponse>>
            ) {
                val body = response.body()
                val url = body?.responseContainer

                // Needs both an HTTP success and a non-null responseContainer. Otherwise the
                // failure path runs with a null throwable.
                if (response.isSuccessful && url != null) {
                    handleResponse(context,promoBasedPaymentMethodRequest, url, listener)
                } else {
                    onFailureImpl(call, null)
                }
            }

            override fun onFailureImpl(
                call: Call<APIResponseContainer<PromoBasedPaymentMethodsResponse>>,
                throwable: Throwable?
            ) {
                // Cancellation is not checked here, so every failure, including a cancelled call,
                // reaches onError.
                listener.onError()
            }
        })
    }

    private fun makePromoBasedPaymentMethodsRequest(
        promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest,
        paymentInstrument: PaymentInstrument?
    ): FormBody {
        val formBuilder = FormBody.Builder()

        PaymentHandler.addToForm(
            formBuilder, "promo_data",
            promoBasedPaymentMethodRequest.promoData
        )

        // This field and those below it are read through the optional paymentMethodRequest. When
        // that request is absent, addToForm receives null for each of them.
        PaymentHandler.addToForm(
            formBuilder, "phone",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.phone
        )

        PaymentHandler.addToForm(
            formBuilder, "online_payments_flag",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.onlinePaymentsFlag
        )

        PaymentHandler.addToForm(
            formBuilder, "user_data",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.userData
        )

        PaymentHandler.addToForm(
            formBuilder, "amount",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.amount
        )

        PaymentHandler.addToForm(
            formBuilder, "email",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.email
        )

        PaymentHandler.addToForm(
            formBuilder, "additional_params",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.additionalParams
        )

        val businessS2SFeatures =
            promoBasedPaymentMethodRequest.paymentMethodRequest?.businessS2SFeatures
        if (businessS2SFeatures != null) {
            // An empty feature list is treated like null and left out. A non-empty list such as
            // ["a","b"] is sent as the JSON array text ["a","b"].
            val supportedTypesList = if (businessS2SFeatures.isNotEmpty()) businessS2SFeatures else null
            supportedTypesList?.let {
                PaymentHandler.addToForm(
                    formBuilder,
                    "business_s2s_features",
                    JSONArray(it).toString()
                )
            }
        }

        // The current method id and type are added directly, each only when non-null, so the
        // server may get both, one or neither.
        if (paymentInstrument != null) {
            val currentPaymentMethodId = paymentInstrument.paymentMethodId
            if (currentPaymentMethodId != null) {
                formBuilder.add("current_payment_method_id", currentPaymentMethodId)
            }

            val currentPaymentMethodType = paymentInstrument.paymentMethodType
            if (currentPaymentMethodType != null) {
                formBuilder.add("current_payment_method_type", currentPaymentMethodType)
            }
        }

        return formBuilder.build()
    }

    // This function is responsible for handling the response and routing control to proper activity
    private fun handleResponse(context: Context, promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest?, response: PromoBasedPaymentMethodsResponse, callback: PaymentsResponseListener.PromoBasedPaymentMethod) {
        // Each branch also needs its own data object. A known flowType whose data is null falls
        // through to onError.
        if(response.flowType == "none_eligible" && response.noneEligibleData != null) {
            val extras = Bundle()
            extras.putSerializable("none_eligible_data", response.noneEligibleData)
            // Bottom sheet data and the request are put into the bundle even when they are null.
            extras.putSerializable("bottom_sheet_data", response.bottomSheetDisplayData)
            extras.putSerializable("promo_based_payment_method_request", promoBasedPaymentMethodRequest)
            val intent = Intent(context, PromoPaymentMethodActivity::class.java)
            intent.putExtra("flow_type", response.flowType)
            intent.putExtra("page_data", extras)
            callback.onComplete(PromoBasedPaymentInstrumentInformation.Pending(intent))
        } else if(response.flowType == "single_eligible" && response.singleEligibleData != null) {
            // call the class to generate instrument
            // directly call callback with instrument data
            val singleEligibleModel = response.singleEligibleData
            val walletData = singleEligibleModel?.wallet
            val upiData = singleEligibleModel?.upi
            val bankData = singleEligibleModel?.bank
            val cardData = singleEligibleModel?.card
            // Checked in the order wallet, UPI, bank, card, and only the first non-null one is
            // used. If all four are null, neither onComplete nor onError is called.
            if (walletData != null) {
                val walletPaymentInstrument =
                    PaymentHandler.paymentMethodHandler.createWalletPaymentInstrument(walletData)
                handleInstrument(walletPaymentInstrument, callback)
            } else if (upiData != null) {
                val upiPaymentInstrument: PaymentInstrument =
                    PaymentHandler.paymentMethodHandler.createUPIPaymentInstrument(upiData)
                handleInstrument(upiPaymentInstrument, callback)
            } else if (bankData != null) {
                val bankPaymentInstrument: PaymentInstrument =
                    PaymentHandler.paymentMethodHandler.createBankPaymentInstrument(bankData)
                handleInstrument(bankPaymentInstrument, callback)
            } else if (cardData != null) {
                val cardPaymentInstrument =
                    PaymentHandler.paymentMethodHandler.createCardPaymentInstrument(cardData)
                handleInstrument(cardPaymentInstrument, callback)
            }
        } else if(response.flowType == "multiple_eligible" &&response.multipleEligibleData != null) {
            val extras = Bundle()
            // Unlike the none_eligible branch, this stores the whole response, not only
            // multipleEligibleData.
            extras.putSerializable(
                "multiple_eligible_data", response
            )
            extras.putSerializable("promo_based_payment_method_request", promoBasedPaymentMethodRequest)
            val intent = Intent(context, PromoPaymentMethodActivity::class.java)
            // Both intent branches use the same "flow_type" and "page_data" extra keys and differ
            // only in the bundle contents.
            intent.putExtra("flow_type", response.flowType)
            intent.putExtra("page_data", extras)
            callback.onComplete(PromoBasedPaymentInstrumentInformation.Pending(intent))
        } else {
            callback.onError()
        }
    }

    /**
     * Tracks the auto-selected method type and its promo type, then reports Success. This event
     * fires only in the single_eligible flow.
     */
    private fun handleInstrument(paymentInstrument: PaymentInstrument, callback: PaymentsResponseListener.PromoBasedPaymentMethod) {
        track(
            "SDKPromoPagePaymentMethodAutoSelected",
            paymentInstrument.paymentMethodType,
            paymentInstrument.paymentMethodTypeForPromo
        )
        callback.onComplete(PromoBasedPaymentInstrumentInformation.Success(paymentInstrument))
    }
}
