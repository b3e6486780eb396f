/*
 * Serves four WalletActivityV2 streams, picked by the type code given at construction. Code 0
 * submits section lists to the main adapter, 1 shows a toast, 2 shows or hides the note text, and
 * any other code adds a tapped top-up rail amount to the input. Each handler casts the untyped
 * value to what its stream carries, so a code paired with the wrong stream throws a
 * ClassCastException.
 */
package com.elsavo.app.v2.wallet

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.beans.WalletTopUpRail
import com.elsavo.app.v2.utilities.AnalyticsTracker

class WalletActivityEventObserver(private val activity: WalletActivityV2, private val type: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> Companion.content(value, activity)
            1 -> Companion.toast(value, activity)
            2 -> Companion.bottomSheetActionButton(value, activity)
            else -> Companion.addToWallet(value, activity)
        }
    }

    companion object {
        fun content(value: Any, activity: WalletActivityV2) {
            val sections = value as List<Any>
            // While the adapter is null, the list is dropped.
            activity.adapter?.submitList(sections)
        }

        fun toast(value: Any, activity: WalletActivityV2) {
            val info = value as HPToastPOJO
            activity.showToast(info)
        }

        fun bottomSheetActionButton(value: Any, activity: WalletActivityV2) {
            val isEnable = value as Boolean
            activity.binding.noteText.visibility = if (isEnable) View.VISIBLE else View.GONE
        }

        fun addToWallet(value: Any, activity: WalletActivityV2) {
            val topUpRail = value as WalletTopUpRail
            // Tracking params are sent asynchronously, even when the rail has no amount.
            topUpRail.trackingParams?.let { AnalyticsTracker.trackActionAsync(it) }
            topUpRail.amount?.let {
                val topUpValue = it.toDouble()
                // Adds the rail amount to what is already typed: "200" in the field plus a rail of
                // 50 gives "250".
                val inputAmount = activity.binding.inputField.text.toString().trim()
                val currentAmount = if (inputAmount.isNotBlank())
                    inputAmount.toDouble()
                else 0.0
                val finalValue = currentAmount + topUpValue
                // toInt drops any fraction, so 10.5 plus 50 shows "60".
                activity.binding.inputField.setText("${finalValue.toInt()}")
                // Puts the cursor at the end of the new text.
                activity.binding.inputField.setSelection("${finalValue.toInt()}".length)
            }
        }
    }
}
