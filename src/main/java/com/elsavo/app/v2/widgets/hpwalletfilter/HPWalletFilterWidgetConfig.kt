/*
 * Describes one wallet filter option: the filter data, a mutable selection flag, and a type name
 * and view type whose defaults identify this widget. copy() and the parcel methods carry the
 * filter and the flag. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.elsavo.app.v2.widgets.hpwalletfilter

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.WalletFilter
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPWalletFilterWidgetConfig(
    val walletFilter: WalletFilter? = null,
    var isSelected: Boolean = false,
    val type: String = "hp_wallet_filter",
    val typeInt: Int = 45
): HPWidgetConfig(), Parcelable {
    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * type and typeInt are not passed, so the copy always has the defaults. Anything else is left
     * to copyFrom.
     */
    override fun copy(): HPWidgetConfig = HPWalletFilterWidgetConfig(
        walletFilter = walletFilter?.copy(),
        isSelected = isSelected
    ).apply {
        copyFrom(this@HPWalletFilterWidgetConfig)
    }

    constructor(parcel: Parcel) : this(
        walletFilter = parcel.readInt().takeIf { it != 0 }?.let { WalletFilter.CREATOR.createFromParcel(parcel) },
        isSelected = parcel.readInt() != 0,
        type = parcel.readString()!!,
        typeInt = parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(walletFilter == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            walletFilter.writeToParcel(parcel, flags)
        }
        // The boolean travels as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if(isSelected) 1 else 0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPWalletFilterWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPWalletFilterWidgetConfig {
            return HPWalletFilterWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPWalletFilterWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
