/*
 * Carries what starting a payment needs: a payment id, optional gateway text, the amount both as a
 * value and as a display string, a phone number and the payment instrument.
 */
package com.elsavo.app.v2.beans

import payments.zomato.paymentkit.models.PaymentInstrument

data class StartPaymentInfo(val paymentGuid: String, val gatewayInfo: String? = null, val amount: String
                            , val amountStr: String, val phoneNo: String, val paymentInstrument: PaymentInstrument) {

    /**
     * The invoke operator lets order fields build this value one to one: orderId becomes
     * paymentGuid, orderDisplayId becomes gatewayInfo and userNumber becomes phoneNo.
     */
    companion object {
        /** The payment of a placed order, in the names the checkout's place-order step uses. */
        operator fun invoke(
            orderId: String,
            orderDisplayId: String?,
            orderPayableAmount: String,
            orderPayableString: String,
            userNumber: String,
            instrument: PaymentInstrument
        ) = StartPaymentInfo(
            paymentGuid = orderId,
            gatewayInfo = orderDisplayId,
            amount = orderPayableAmount,
            amountStr = orderPayableString,
            phoneNo = userNumber,
            paymentInstrument = instrument
        )
    }
}
