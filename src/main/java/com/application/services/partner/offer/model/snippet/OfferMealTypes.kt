/*
 * Describes a meal-type selection section from JSON: seven display and selection strings plus an
 * optional list of OfferMealTypeValue entries, each a cohort with its meal times. Parcelling is
 * nested: this class writes its strings and a flagged, counted list, each entry writes itself, and
 * each entry's meal times write themselves in turn. Both directions must use the same field order
 * for the data to survive a round trip.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferMealTypes(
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
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("footer_text")
    val footerText: String?,

    @Expose
    @SerializedName("selection_title")
    val selectionTitle: String?,

    @Expose
    @SerializedName("tooltip_text")
    val tooltipText: String?,

    @Expose
    @SerializedName("values")
    val values: List<OfferMealTypeValue>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The seven strings go first with no presence flags because Parcel.writeString accepts null
     * and readString returns it. Only the list needs the 1/0 flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(selectionMethod)
        out.writeString(key)
        out.writeString(selectionType)
        out.writeString(title)
        out.writeString(footerText)
        out.writeString(selectionTitle)
        out.writeString(tooltipText)

        values?.let {
            out.writeInt(1)
            out.writeInt(values.size)
            values.forEach { it ->
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<OfferMealTypes> {
        override fun createFromParcel(parcel: Parcel): OfferMealTypes =
            with(parcel) {
                val selectionMethod = readString()
                val key = readString()
                val selectionType = readString()
                val title = readString()
                val footerText = readString()
                val selectionTitle = readString()
                val tooltipText = readString()
                // The list is read after all seven strings. Reading one string too few or too many
                // would shift every later read, so the list flag would come from the wrong
                // position.
                val values = if (readInt() != 0) {
                    val listSize = readInt()
                    ArrayList<OfferMealTypeValue>(listSize).apply {
                        repeat(listSize) {
                            add(
                                OfferMealTypeValue.createFromParcel(parcel)
                            )
                        }
                    }
                } else {
                    null
                }
                // The constructor is positional, so this order must match the declaration:
                // selectionMethod, key, selectionType, title, footerText, selectionTitle,
                // tooltipText, values.
                OfferMealTypes(selectionMethod, key, selectionType, title, footerText,selectionTitle,tooltipText,values)
            }

        override fun newArray(size: Int): Array<OfferMealTypes?> = arrayOfNulls(size)

    }
}
