/*
 * Models a popup's content (heading, summary nudge, line items, footer, two CTAs and tracking
 * JSON), parsed by Gson and passed as a Parcelable. writeToParcel emits fields in a fixed order
 * that the Parcel constructor reads back one by one, so adding or reordering a field means
 * changing both together. Nudge and LineItem values are written inline and rebuilt through their
 * CREATORs, while CTA goes through writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class TPTPopupData(
    @SerializedName("Heading") val heading:String? = null,
    @SerializedName("Summary") val summary: Nudge? = null,
    @SerializedName("LineItems") val lineItems: List<LineItem>? = null,
    @SerializedName("Footer") val footer: LineItem? = null,
    @SerializedName("PrimaryCTA") val primaryCTA: CTA? = null,
    @SerializedName("SecondaryCTA") val secondaryCTA: CTA? = null,
    @SerializedName("TrackingParams") val trackingParams: JsonElement? = null
):Parcelable{
    // Nullable nested values are preceded by a 0/1 presence flag; lists also carry their size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // Reached only when the flag was 1; a list [a, b] arrives as 1, 2, a, b, so size is 2
            // and two items are read in turn.
            val size = parcel.readInt()
            val list = ArrayList<LineItem>(size)
            repeat(size) { list.add(LineItem.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else LineItem.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(TPTPopupData::class.java.classLoader),
        parcel.readParcelable(TPTPopupData::class.java.classLoader),
        parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) },
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        if (summary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline with no class name, so the constructor must call Nudge.CREATOR at
            // this same position.
            summary.writeToParcel(dest, flags)
        }
        if (lineItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lineItems.size)
            for (item in lineItems) {
                item.writeToParcel(dest, flags)
            }
        }
        if (footer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            footer.writeToParcel(dest, flags)
        }
        // writeParcelable also records the object's class, which readParcelable uses with the
        // given class loader to find the creator; null needs no separate flag.
        dest.writeParcelable(primaryCTA, flags)
        dest.writeParcelable(secondaryCTA, flags)
        // trackingParams is written as its JSON text, and the reader parses it back into a
        // JsonElement.
        dest.writeString(trackingParams?.toString())
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TPTPopupData> =
            object : Parcelable.Creator<TPTPopupData> {
                override fun createFromParcel(source: Parcel) =
                    TPTPopupData(source)

                override fun newArray(size: Int) = arrayOfNulls<TPTPopupData>(size)
            }
    }
}
