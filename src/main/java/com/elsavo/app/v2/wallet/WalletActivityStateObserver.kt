/*
 * Routes four WalletActivityV2 state streams by type code. Code 0 shows an action text, 1 shows an
 * error, 2 reveals the top card bound to a refund, and any other code scrolls the list to the top
 * and resets paging. Each handler casts the untyped value, so a mismatched code and stream throws.
 */
package com.elsavo.app.v2.wallet

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.v2.beans.Refund
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.home.widgets.EndlessScrollListener

class WalletActivityStateObserver(private val activity: WalletActivityV2, private val type: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> Companion.actionText(value, activity)
            1 -> Companion.error(value, activity)
            2 -> Companion.refund(value, activity)
            else -> Companion.elevation(value, activity)
        }
    }

    companion object {
        fun actionText(value: Any, activity: WalletActivityV2) {
            val text = value as String
            with(activity) {
                // Nothing here hides the action text again once it is shown.
                binding.actionText.visibility = View.VISIBLE
                binding.actionText.text = text
            }
        }

        fun error(value: Any, activity: WalletActivityV2) {
            val error = value as HPError
            activity.showError(error)
        }

        fun refund(value: Any, activity: WalletActivityV2) {
            val cancelledOrder = value as Refund
            // The card is made visible before the refund is bound and stays visible afterwards.
            activity.binding.cardTop.visibility = View.VISIBLE
            activity.binding.setRefund(cancelledOrder)
        }

        fun elevation(value: Any, activity: WalletActivityV2) {
            // scroll back to the top and restart paging
            value as Boolean
            // The scrollListener cast throws unless the listener is an EndlessScrollListener.
            with(activity) {
                binding.recyclerView.scrollToPosition(0)

                (scrollListener as EndlessScrollListener).reset()
            }
        }
    }
}
