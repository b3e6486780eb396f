/*
 * Makes the detail activity's icon view visible and sets its text to each message received,
 * including null.
 */
package com.elsavo.app.v2.wallet

import android.view.View

class WalletMessageObserver(private val activity: HPWalletDetailActivity) : (String?) -> Unit {
    override fun invoke(value: String?) {
        activity.binding.icon.visibility = View.VISIBLE
        activity.binding.icon.text = value
    }
}
