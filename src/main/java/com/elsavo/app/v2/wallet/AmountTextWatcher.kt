/*
 * Handles each edit of the amount field. It rebuilds the place-order status and hides the recycler
 * view. If the field has text, it stores and validates that amount; if the field is blank, it
 * disables the app bar.
 */
package com.elsavo.app.v2.wallet

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView

class AmountTextWatcher(private val activity: HPWalletDetailActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.viewModel.buildPlaceOrderStatus(true).let {
            activity.viewModel.placeOrderStatusEvent.value = it
        }
        activity.binding.recyclerView.visibility = View.GONE
        val textValue = s.toString().trim()
        if (textValue.isNotBlank()) {
            // Text that cannot be parsed, such as "1.2.3", becomes 0.0, and that 0.0 is still
            // stored and validated.
            val inputAmount: Double = s.toString().toDoubleOrNull() ?: 0.0
            activity.viewModel.rechargeAmount = inputAmount
            activity.viewModel.validateAmount(inputAmount)
        }else  activity.binding.appBar.isEnabled = false
    }
}
