/*
 * Passes each error it receives, which may be null, straight to the activity's single-argument
 * showError.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.utilities.HPError

class WalletDetailErrorDisplay(
    private val activity: HPWalletDetailActivity
) : Function1<HPError?, Unit> {

    override fun invoke(error: HPError?) {
        activity.showError(error)
    }
}
