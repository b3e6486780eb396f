/*
 * Reads the trimmed input field and, when it parses as a number, asks the view model to create a
 * wallet recharge order.
 */
package com.elsavo.app.v2.wallet


internal class AmountSubmitAction(private val activity: WalletActivityV2): Function0<Unit>{
  override fun invoke() {
    // Blank or non-numeric input does nothing.
    val amount = activity.binding.input.text.toString().trim()
    if(amount.isNotBlank()) {
      amount.toDoubleOrNull()?.let { activity.viewModel.walletRechargeOrder(it) }
    }
  }
}
