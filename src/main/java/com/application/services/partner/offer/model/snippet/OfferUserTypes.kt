/*
 * Describes the user-type choice for an offer, filled from JSON by Gson. It holds how the choice
 * is selected, its key, a details index, tooltip text and the list of OfferSelectableItem options.
 * It is parceled field by field, with the options list written as a presence flag, a size and each
 * item through OfferSelectableItem's own parceling. CREATOR reads them back in the same order.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferUserTypes(
    @Expose
    @SerializedName("selection_method")
    val selectionMethod: String?,

    @Expose
    @SerializedName("key")
    val key: String?,

    @Expose
    @SerializedName("selection_type")
    val selectionType: String?,

    @Expose
    @SerializedName("offer_details_index")
    val offerDetailsIndex: Int,

    @Expose
    @SerializedName("tooltip_text")
    val tooltipText: String?,

    @Expose
    @SerializedName("values")
    val values: List<OfferSelectableItem>?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferUserTypes> {
            override fun createFromParcel(parcel: Parcel) = OfferUserTypes(
                selectionMethod = parcel.readString(),
                key = parcel.readString(),
                selectionType = parcel.readString(),
                offerDetailsIndex = parcel.readInt(),
                tooltipText = parcel.readString(),
                // presence flag first, then the list size
                values = parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    ArrayList<OfferSelectableItem>(size).apply {
                        repeat(size) {
                            add(OfferSelectableItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<OfferUserTypes>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(selectionMethod)
        writeString(key)
        writeString(selectionType)
        // offerDetailsIndex is a non-null Int, so it is written directly with no presence flag,
        // unlike the list below.
        writeInt(offerDetailsIndex)
        writeString(tooltipText)

        // An empty list writes 1 and a size of 0 and reads back as an empty list, which stays
        // distinct from null.
        if (values == null) writeInt(0) else {
            writeInt(1)
            writeInt(values.size)

            values.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
