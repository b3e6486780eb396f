/*
 * Forwards an error, which may be null, to the wallet detail activity's showError along with a
 * newly created empty Bundle.
 */
package com.elsavo.app.v2.wallet

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class WalletDetailErrorBundleHandler(
    private val activity: HPWalletDetailActivity
) : Function1<HPError?, Unit> {

    override fun invoke(error: HPError?) {
        val bundle = Bundle()
        activity.showError(bundle, error)
    }
}
