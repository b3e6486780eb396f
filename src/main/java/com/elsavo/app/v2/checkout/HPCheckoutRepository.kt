package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.PaymentStatusResponsePOJO
import com.elsavo.app.v2.beans.PlaceOrderResponse
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.HPError
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope

class HPCheckoutRepository(private val coroutineScope: CoroutineScope) : BaseHPRepository(coroutineScope) {

    /** Places the order [payload] (the payment options) through [PlaceOrderRepository]; the error, when there is one, as the request's error. */
    suspend fun placeOrder(payload: JsonElement?, checkoutParams: String?): Pair<PlaceOrderResponse?, HPError?> {
        val (response, error) = PlaceOrderRepository(coroutineScope).placeOrder(payload, checkoutParams)
        return Pair(response, error as? HPError)
    }

    /** The state of the payment [paymentGuid]; no request is made without one. */
    suspend fun getPaymentStatus(paymentGuid: String?): HPResponse<PaymentStatusResponsePOJO> {
        val orderId = paymentGuid ?: return HPResponse()
        return getPaymentStatus(orderId = orderId)
    }

    /** The popup the checkout step [source] answers with (the popup config for it and the cart's [checkoutParams]). */
    suspend fun postCheckoutPayment(source: String, templateId: Int?, checkoutParams: String?): HPResponse<PopupPOJO> =
        getPopupConfig(source = source, templateId = templateId, checkoutParams = checkoutParams)
}
