package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The offer value options of the offer construct (for example the discount percentages), with the
 * key they are sent under and the title shown beside the picked one.
 */
data class OfferValues(
    @Expose
    @SerializedName("key")
    val key: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("values")
    val values: List<OfferSelectableItem>?
) : Parcelable {

    /** The options as the seek bar and the renderer read them. */
    val items: List<OfferSelectableItem>? get() = values

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        // A presence flag (0 = null, 1 = present) precedes the list size
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            values.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfferValues> {
        override fun createFromParcel(parcel: Parcel): OfferValues {
            val key = parcel.readString()
            val title = parcel.readString()
            val values = if (parcel.readInt() == 0) {
                null
            } else {
                List(parcel.readInt()) { OfferSelectableItem.CREATOR.createFromParcel(parcel) }
            }
            return OfferValues(key, title, values)
        }

        override fun newArray(size: Int): Array<OfferValues?> = arrayOfNulls(size)
    }
}
