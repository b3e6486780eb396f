/*
 * Starts a payment through the activity's payment controller using the StartPaymentInfo fields,
 * then tracks hp_payment_kit_trigger with source wallet, even when no controller is set.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.beans.StartPaymentInfo

internal class PaymentTriggerLambda(private val activity: HPWalletDetailActivity): Function1<StartPaymentInfo, Unit>{
  override fun invoke(info: StartPaymentInfo) {
    activity.paymentController?.startPayment(
        info.phoneNo,
        info.paymentGuid,
        info.gatewayInfo,
        info.amount,
        info.amountStr,
        info.paymentInstrument
    )
    activity.viewModel.trackEvent("hp_payment_kit_trigger", mapOf(
        "source" to "wallet"
    ))
  }
}
