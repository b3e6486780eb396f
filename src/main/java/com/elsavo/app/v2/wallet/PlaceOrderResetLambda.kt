/*
 * Hides the place-order tooltip on every call, ignoring the Boolean value passed in.
 */
package com.elsavo.app.v2.wallet


internal class PlaceOrderResetLambda(private val activity: HPWalletDetailActivity): Function1<Boolean?, Unit>{
  override fun invoke(value: Boolean?) {
    activity.binding.placeOrder.hideTooltip()
  }
}
