package com.application.services.partner.paymentskit

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.application.services.partner.paymentskit.models.PaymentKitConfig
import com.application.services.partner.paymentskit.utils.MerchantTokenFetcher
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/**
 * The payments kit client of one merchant payment session: the kit's functions over the merchant
 * user's session (its payments access token, fetched again by the token fetcher when it lapses).
 */
class PaymentFlowState(
    context: Context,
    val config: PaymentKitConfig
) : PaymentsFunctions(
    context.applicationContext,
    config.serviceType,
    config.countryID,
    config.sessionId.orEmpty(),
    MerchantTokenFetcher(config.userId),
    PaymentsTrackerImpl,
    null,
    false,
    "2"
) {

    /** Whether the merchant user holds a payments session, and that session. */
    fun isLoggedIn(context: Context, isOnlinePayment: String): Pair<Boolean, String?> =
        Pair(!config.sessionId.isNullOrEmpty(), config.sessionId)

    /**
     * The payment options page for a user without a session, opened with the user's contact
     * details and the amount; it returns the chosen instrument as the selection page does.
     */
    fun startLogInFlow(activity: Activity, request: LoginFlowRequest): Intent? =
        selectPaymentMethod(
            activity, PaymentMethodRequest(
                amount = request.amount,
                otherParams = config.additionalParams,
                phoneNumber = request.phone,
                email = request.email,
                session_id = config.sessionId,
                merchant_id = config.merchantId,
                code = config.locale,
            )
        )

    /**
     * Makes the payment with the chosen instrument and the order's hash, and gives its outcome: the
     * page the kit asks to be opened next (its result comes back to the caller), or none when the
     * server settled the payment at once.
     */
    suspend fun processPayment(
        activity: Activity,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        paymentInstrument: PaymentInstrument,
        paymentsHash: String?,
    ): PaymentCompleteInfo = suspendCancellableCoroutine { continuation ->
        makePayment(
            activity,
            paymentInstrument,
            preOrderPaymentRequest,
            PostOrderPaymentRequest(paymentsHash = paymentsHash),
            object : PaymentsResponseListener.MakePayment {
                override fun onStart() {}

                override fun onCompleted(paymentCompletedInfo: PaymentCompleteInfo) {
                    continuation.resume(paymentCompletedInfo)
                }
            }
        )
    }
}
