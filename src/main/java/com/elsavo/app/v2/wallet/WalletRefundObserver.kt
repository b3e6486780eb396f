/*
 * Handles wallet fragment updates by selector. Selector 0 shows an error, selector 1 reveals the
 * balance card and binds the refund, and any other selector shows or hides the label text.
 */
package com.elsavo.app.v2.wallet

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.v2.beans.Refund
import com.elsavo.app.v2.utilities.HPError

class WalletRefundObserver(private val fragment: HPWalletFragment, private val selector: Int) : Observer<Any?> {
    // Routes each change to the handler chosen by selector
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> fragment.showError(value as HPError?)

            1 -> {
                // The card becomes visible even when the refund is null.
                fragment.binding.balanceCard.visibility = View.VISIBLE
                fragment.binding.setRefund(value as Refund?)
            }

            else -> {
                // A null or blank label hides the view with GONE instead of showing empty text.
                val labelText = value as String?
                if (labelText.isNullOrBlank().not()) {
                    fragment.binding.labelText.text = labelText
                    fragment.binding.labelText.visibility = View.VISIBLE
                } else {
                    fragment.binding.labelText.visibility = View.GONE
                }
            }
        }
    }
}
