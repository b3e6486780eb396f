/*
 * On submit, takes the trimmed amount text, then stores and validates it and reloads the wallet
 * with false. A blank field does nothing.
 */
package com.elsavo.app.v2.wallet

class DetailAmountSubmitAction(private val activity: HPWalletDetailActivity) : () -> Unit{
    override fun invoke() {
	        val textValue = activity.binding.amountEditText.text.toString().trim()
	        if (textValue.isNotBlank()){

		        // Text that cannot be parsed as a number is treated as 0.0.
		        val inputAmount: Double = textValue.toDoubleOrNull() ?: 0.0
		        activity.viewModel.rechargeAmount = inputAmount
		        activity.viewModel.validateAmount(inputAmount)

				activity.viewModel.loadWallet(false)
	        }
    }
}
