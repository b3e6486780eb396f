/*
 * Holds the top-level selection data for minimum order values: selection method, key and type, the
 * title, footer and selection title texts, and a list of MinimumOrderValueData options decoded
 * from JSON by Gson. As a Parcelable it writes six strings and then the flagged list. Each entry
 * writes its own strings and its nested OfferSelectableItem list, so one parcel holds the whole
 * tree. createFromParcel reads the fields in the same order and passes them positionally to the
 * constructor.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MinimumOrderValues(
    @Expose
    @SerializedName("selection_method")
    private val selectionMethod: String?,
    @Expose
    @SerializedName("key")
    val key: String?,
    @Expose
    @SerializedName("selection_type")
    private val selectionType: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("footer_text")
    val footerText: String?,
    @Expose
    @SerializedName("selection_title")
    val selectionTitle: String?,
    @Expose
    @SerializedName("values")
    val values: List<MinimumOrderValueData>?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectionMethod)
        parcel.writeString(key)
        parcel.writeString(selectionType)
        parcel.writeString(title)
        parcel.writeString(footerText)
        parcel.writeString(selectionTitle)
        // A presence flag (0 = null, 1 = present) precedes the list size
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            for (data in values) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinimumOrderValues> {
        override fun createFromParcel(parcel: Parcel): MinimumOrderValues {
            // These six reads follow the write order exactly. Every field is a nullable String, so
            // swapping two reads would assign the wrong text without any error.
            val selectionMethod = parcel.readString()
            val key = parcel.readString()
            val selectionType = parcel.readString()
            val title = parcel.readString()
            val footerText = parcel.readString()
            val selectionTitle = parcel.readString()
            val values: ArrayList<MinimumOrderValueData>?
            if (parcel.readInt() == 0) {
                values = null
            } else {
                val size = parcel.readInt()
                values = ArrayList(size)
                var i = 0
                while (i != size) {
                    values.add(MinimumOrderValueData.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // Arguments are positional, so their order must match the constructor's parameter list
            // as well as the read order.
            return MinimumOrderValues(
                selectionMethod,
                key,
                selectionType,
                title,
                footerText,
                selectionTitle,
                values
            )
        }

        override fun newArray(size: Int): Array<MinimumOrderValues?> {
            return arrayOfNulls(size)
        }
    }
}
