/*
 * Carries an order status's title, subtitle, media URL and optional Tag. Gson maps these from
 * case-sensitive JSON keys, and the object is passed between Android components as a Parcel, with
 * writeToParcel and the parcel constructor sharing one field order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderStatus(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("SubTitle")
    val subtitle: String ?,
    @SerializedName("MediaURL")
    val mediaUrl: String ?,
    @SerializedName("Tag")
    val tag: Tag?
):Parcelable
{
    // Parcel stores null strings itself, so the three strings need no flag. Only the Tag has a 0
    // or 1 presence marker.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0)null else Tag.CREATOR.createFromParcel(parcel)
    )

    override fun toString(): String
    {
        return "OrderStatus(title=$title, subtitle=$subtitle, mediaURL=$mediaUrl, tag=$tag)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(mediaUrl)
        if(tag==null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            // The Tag is written inline without its class name, so the reader must rebuild it
            // through Tag.CREATOR.
            tag.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatus> {
        override fun createFromParcel(parcel: Parcel): OrderStatus {
            return OrderStatus(parcel)
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }
}
