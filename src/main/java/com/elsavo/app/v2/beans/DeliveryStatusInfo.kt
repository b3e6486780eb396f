/*
 * Carries the heading, tracking details, tags, action CTA and order status text that Gson maps
 * from JSON, and passes them between Android components as a Parcelable. The fields use three
 * encodings: plain strings; an int presence flag ahead of the nested NEFTItemDetail and Tag
 * objects, which write themselves through their own writeToParcel; and Java serialization for the
 * TextData2 value. createFromParcel reads the nine fields back in the order writeToParcel emits
 * them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.text.TextData2

data class DeliveryStatusInfo (
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("SubHeading") val subHeading: String? = null,
    @SerializedName("TrackingInfo") val trackingInfo: NEFTItemDetail? = null,
    @SerializedName("OtpTag") val otpTag: Tag? = null,
    @SerializedName("ShowSeparator") val showSeparator: Boolean? = null,
    @SerializedName("ActionCTA") val cta: CTA? = null,
    @SerializedName("InfoIcon") val infoIconUrl: String? = null,
    @SerializedName("OrderStatusTag") val orderStatusTag: Tag? = null,
    @SerializedName("OrderStatus") val orderStatusData: TextData2? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DeliveryStatusInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryStatusInfo {
            // Each read below consumes exactly what the matching write produced. Because the last
            // value is cast to TextData2?, it accepts the null that writeSerializable stores for
            // an absent orderStatusData.
            return DeliveryStatusInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) NEFTItemDetail.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Tag.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                parcel.readParcelable(DeliveryStatusInfo::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() != 0) Tag.CREATOR.createFromParcel(parcel) else null,
                parcel.readSerializable() as TextData2?
            )
        }

        override fun newArray(size: Int): Array<DeliveryStatusInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        if (trackingInfo != null) {
            parcel.writeInt(1)
            trackingInfo.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (otpTag != null) {
            parcel.writeInt(1)
            otpTag.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // showSeparator uses two ints when present, a flag of 1 followed by 1 or 0, while null is
        // a single 0.
        if (showSeparator != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showSeparator) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // This CTA has no presence flag, because writeParcelable and readParcelable handle null
        // themselves.
        parcel.writeParcelable(cta, flags)
        parcel.writeString(infoIconUrl)
        if (orderStatusTag != null) {
            parcel.writeInt(1)
            orderStatusTag.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Written last, so it is read last. writeSerializable requires TextData2 to be
        // Serializable.
        parcel.writeSerializable(orderStatusData)
    }
}
