/*
 * Binds each Wallet it receives into the activity's data binding through setWallet.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.beans.Wallet

class WalletDetailWalletHandler(
    private val activity: HPWalletDetailActivity
) : Function1<Wallet, Unit> {

    override fun invoke(wallet: Wallet) {
        activity.binding.setWallet(wallet)
    }
}
