/*
 * Holds the wallet entry for one wallet-transactions widget, plus the type name and view-type
 * number that the overrides below report.
 */
package com.elsavo.app.v2.widgets.hpwallettransactions

import com.elsavo.app.v2.beans.WalletEntryV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPWalletTransactionsWidgetConfig(

    val wallet: WalletEntryV2? = null,
    val type: String = "hp_wallet_transactions",
    val typeInt: Int = 46
) : HPWidgetConfig() {

    /**
     * copyFrom runs after construction, so state the base class copies from this instance is
     * applied on top of the new object.
     */
    override fun copy(): HPWidgetConfig {
        // Only the wallet is carried over; type and typeInt fall back to their defaults
        return HPWalletTransactionsWidgetConfig(
            wallet = this.wallet?.copy()
        ).also { newItem ->
            newItem.copyFrom(this@HPWalletTransactionsWidgetConfig)
        }
    }

    override fun getViewType(): Int = typeInt

    override fun getTypeName(): String = type

    /**
     * Items match by wallet id. A newItem of another config type gives a null right side, so it
     * matches only when this wallet or its id is null.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {

        return this.wallet?.id ==
                (newItem as? HPWalletTransactionsWidgetConfig)?.wallet?.id
    }
}
