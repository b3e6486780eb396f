/*
 * Carries a switch's state and click action and flattens it into a Parcel and back; writeToParcel
 * and Creator must keep the same field order.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R

/**
 * An omitted color is read from AppContextHolder.mContext, so that context must be set before
 * construction.
 */
data class SwitchData(
    val isEnabled: Boolean = true,
    val isChecked: Boolean = false,
    val color: Int = AppContextHolder.mContext.resources.getColor(
        R.color.sushi_blue_500,
        AppContextHolder.mContext.theme
    ),
    val extraData: Any? = null,
    override val clickAction: ClickAction? = null,
    val shouldUpdateFromDataOnly: Boolean = false
) : Parcelable, ClickActionProvider {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Booleans are written as 1 or 0; reading treats any nonzero int as true.
            writeInt(if (isEnabled) 1 else 0)
            writeInt(if (isChecked) 1 else 0)
            writeInt(color)
            // readValue rebuilds extraData from the type tag that writeValue stores.
            writeValue(extraData)
            writeParcelable(clickAction, flags)
            writeInt(if(shouldUpdateFromDataOnly) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<SwitchData> {
        override fun createFromParcel(parcel: Parcel): SwitchData {
            // Positional arguments follow the write order exactly.
            return SwitchData(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readValue(SwitchData::class.java.classLoader),
                parcel.readParcelable<ClickAction>(SwitchData::class.java.classLoader),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SwitchData?> {
            return arrayOfNulls<SwitchData>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwitchData> = Creator()
    }
}
