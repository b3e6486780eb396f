package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.PaymentStatusResponsePOJO
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.network.HPResponse
import kotlinx.coroutines.CoroutineScope

class HPCheckoutRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /** The state of the payment [paymentGuid]; no request is made without one. */
    suspend fun getPaymentStatus(paymentGuid: String?): HPResponse<PaymentStatusResponsePOJO> {
        val orderId = paymentGuid ?: return HPResponse()
        return getPaymentStatus(orderId = orderId)
    }

    /** The popup the checkout step [source] answers with (the popup config for it and the cart's [checkoutParams]). */
    suspend fun postCheckoutPayment(source: String, templateId: Int?, checkoutParams: String?): HPResponse<PopupPOJO> =
        getPopupConfig(source = source, templateId = templateId, checkoutParams = checkoutParams)
}
