package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * The placed order as the order success page shows it: heading, share CTA, how the order was
 * split into deliveries and the help section title. Nested objects carry a presence flag in the
 * parcel.
 */
data class OrderDetails(
    @SerializedName("OrderNumber") val orderNumber: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("ShareCTA") val shareCta: CTA? = null,
    @SerializedName("DeliveryDetails") val deliveryDetails: DeliveryDetails? = null,
    @SerializedName("HelpTitle") val helpTitle: String? = null,
    @SerializedName("Source") val source: String? = null
) : Parcelable {

    /** A separate instance with the same values. */
    fun clone(): OrderDetails = copy()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        if (shareCta == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            shareCta.writeToParcel(parcel, flags)
        }
        if (deliveryDetails == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            deliveryDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(helpTitle)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            return OrderDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DeliveryDetails.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
