/*
 * Passes the map's payment_option_amount string to updatePaymentOptionAmount; skipped when
 * paymentController is null.
 */
package com.elsavo.app.v2.wallet


internal class PaymentAmountLambda(private val activity: HPWalletDetailActivity): Function1<Map<String,Any>?, Unit>{
  override fun invoke(map: Map<String, Any>?) {
    val amount = map?.get("payment_option_amount") as String
    activity.paymentController?.updatePaymentOptionAmount(amount)
  }
}
