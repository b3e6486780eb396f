package com.elsavo.app.v2.wallet


internal class AmountSubmitAction(private val activity: WalletActivityV2): Function0<Unit>{
  override fun invoke() {
    // Blank input does nothing; non-numeric text throws when converted to Double.
    val amount = activity.binding.input.text.toString().trim()
    if(amount.isNotBlank()) {
      activity.viewModel.walletRechargeOrder(amount.toDouble())
    }
  }
}
