/*
 * Back-click handler that finishes the wallet detail activity and ignores the clicked view.
 */
package com.elsavo.app.v2.wallet

import android.view.View

class DetailBackClickAction(private val activity: HPWalletDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
