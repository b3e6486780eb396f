/*
 * Carries one delivery-charge entry of five optional strings, which Gson fills using the
 * serialized names, and passes it between Android components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryChargeV2(
    @SerializedName("Label") val label: String? = null,
    @SerializedName("Value") val value: String? = null,
    @SerializedName("ValueV2") val valueV2: String? = null,
    @SerializedName("TooltipValue") val tooltipValue: String? = null,
    @SerializedName("IconUrl") val iconUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(valueV2)
        parcel.writeString(tooltipValue)
        parcel.writeString(iconUrl)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryChargeV2> {
        /**
         * Reads the five strings in the order writeToParcel wrote them: label, value, valueV2,
         * tooltipValue, iconUrl. Reordering either side would shift every field into the wrong
         * property.
         */
        override fun createFromParcel(p: Parcel): DeliveryChargeV2 =

            DeliveryChargeV2(p.readString(), p.readString(), p.readString(), p.readString(), p.readString())

        override fun newArray(size: Int): Array<DeliveryChargeV2?> {
            return arrayOfNulls(size)
        }

    }
}
