/*
 * Parcelable config holding an optional walletTopUpRail plus the type name and view-type number
 * that this widget reports.
 */
package com.elsavo.app.v2.widgets.hpwalletfreqamount

import com.elsavo.app.v2.beans.WalletTopUpRail
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPWalletFreqAmountWidgetConfig(
    val walletTopUpRail: WalletTopUpRail? = null,
    val type: String = "hp_wallet_freq_amount",
    val typeInt: Int = 44,
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    companion object {}

    /**
     * Only walletTopUpRail is passed in, so the copy's type and typeInt take their defaults, and
     * copyFrom then runs with this config as its source.
     */
    override fun copy(): HPWidgetConfig =
        HPWalletFreqAmountWidgetConfig(walletTopUpRail?.copy()).also {
            it.copyFrom(this)
        }
}
