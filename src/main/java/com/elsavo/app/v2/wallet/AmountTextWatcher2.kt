/*
 * Reacts to each edit of the amount input: the amount view is hidden, blank text disables
 * imageOne, and text that parses as a number goes to the view model's validateAmount instead.
 */
package com.elsavo.app.v2.wallet

import android.text.Editable
import android.text.TextWatcher
import android.view.View

internal class AmountTextWatcher2(private val activity: WalletActivityV2): TextWatcher{
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(s: Editable?) {
    // Hidden on every edit, including when the field is cleared.
    activity.binding.amount.visibility = View.GONE
    if(s.toString().trim().isNotBlank()) {
      // Parses the untrimmed text; input like "1.2.3" or a lone "." disables imageOne.
      val amount = s.toString().toDoubleOrNull()
      if (amount != null) {
        activity.viewModel.validateAmount(amount)
      } else {
        activity.binding.imageOne.isEnabled = false
      }
    } else {
      activity.binding.imageOne.isEnabled = false
    }
  }
}
