/*
 * Starts a payment on the activity's payment controller from a StartPaymentInfo. It copies the
 * amount, amount string, phone number, guid, gateway info and instrument across field by field.
 * Nothing starts while the controller is null.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.v2.beans.StartPaymentInfo

class PaymentSubmitHandler(private val activity: HPPaymentV2Activity) : (StartPaymentInfo) -> Unit {

    override fun invoke(paymentInfo: StartPaymentInfo) {

        activity.paymentController?.startPayment(
            amountToPay = paymentInfo.amount,
            amountToPayString = paymentInfo.amountStr,
            mobileNo = paymentInfo.phoneNo,
            paymentGuid = paymentInfo.paymentGuid,
            gatewayInfo = paymentInfo.gatewayInfo,
            paymentInstrument = paymentInfo.paymentInstrument
        )
    }
}
