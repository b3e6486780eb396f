/*
 * Maps one row of a pricing details section from JSON and parcels it. showTooltip has no
 * SerializedName and is a var, so screens can flip it after parsing. The nested tooltip is written
 * behind an int marker: 0 means null, and 1 means the ToolTip's own fields follow. The Parcel
 * constructor checks that marker before calling ToolTip.CREATOR, so the write and read orders must
 * stay aligned.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Bean class for mapping product pricing details section
 *
 */
data class PricingDetails(
        @SerializedName("Title")
        val title: String? = null,
        @SerializedName("SubTitle")
        val subTitle: String? = null,
        @SerializedName("Value")
        val value: String? = null,
        @SerializedName("ValueIcon")
        val valueIcon: String? = null,
        @SerializedName("StrikeOffValue")
        val strikeOffValue: String? = null,
        @SerializedName("Tooltip")
        val tooltip: ToolTip? = null,
        var showTooltip: Boolean = false
) : Parcelable {
    /**
     * Arguments are evaluated left to right. The tooltip marker is read after the five strings and
     * before any tooltip body. The last readInt is showTooltip, where any nonzero value gives
     * true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()==0) null else ToolTip.CREATOR.createFromParcel(parcel),
            parcel.readInt()!=0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(value)
        parcel.writeString(valueIcon)
        parcel.writeString(strikeOffValue)
        // A 0 marker tells the reader to skip ToolTip.CREATOR and pass null.
        if (tooltip==null) {
            parcel.writeInt(0);
        }
        else{
            parcel.writeInt(1)
            tooltip?.writeToParcel(parcel, flags)
        }

        // The Boolean is stored as 1 or 0 and read back with readInt()!=0.
        parcel.writeInt(if (showTooltip)1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PricingDetails> {
        override fun createFromParcel(parcel: Parcel): PricingDetails {
            return PricingDetails(parcel)
        }

        override fun newArray(size: Int): Array<PricingDetails?> {
            return arrayOfNulls(size)
        }
    }
}
