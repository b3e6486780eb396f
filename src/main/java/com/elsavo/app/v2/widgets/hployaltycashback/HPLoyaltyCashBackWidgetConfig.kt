/*
 * Holds the loyalty reward for the cash-back widget, with its type name and view-type number. Both
 * numbers are reported through getTypeName and getViewType. It is written to a Parcel as a
 * presence flag, the reward, the type and typeInt. CREATOR must read these back in that same
 * order.
 */
package com.elsavo.app.v2.widgets.hployaltycashback

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.LoyaltyReward
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPLoyaltyCashBackWidgetConfig(
    val loyaltyReward: LoyaltyReward? = null,
    val type: String = "hp_loyalty_cash_back",
    val typeInt: Int = 50
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // Only the reward is passed, so the copy's type and typeInt take their defaults
        // ("hp_loyalty_cash_back" and 50), whatever this instance holds. Base-class state is then
        // taken from this instance through copyFrom.
        return HPLoyaltyCashBackWidgetConfig(loyaltyReward?.copy()).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0/1 flag tells the reader whether reward data follows. When the reward is null, the
        // next value written is the type string.
        if (loyaltyReward == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            loyaltyReward.writeToParcel(out, flags)
        }
        out.writeString(type)
        out.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPLoyaltyCashBackWidgetConfig> {
        /**
         * Reads the flag, then the reward only if the flag is not 0, then the type and typeInt.
         * The !! throws if the parcel holds a null string where the type should be.
         */
        override fun createFromParcel(parcel: Parcel): HPLoyaltyCashBackWidgetConfig {
            return HPLoyaltyCashBackWidgetConfig(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    LoyaltyReward.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPLoyaltyCashBackWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
