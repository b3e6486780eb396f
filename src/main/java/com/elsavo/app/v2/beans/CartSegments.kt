/*
 * Holds a cart block's list of segments plus its corner radius and colour strings, filled by Gson
 * from the JSON keys in the annotations and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must agree field by field: the list, then the radius,
 * each behind an int presence flag, then the two colour strings. Adding or reordering a field
 * means changing both sides together, or every later read lands on the wrong bytes.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartSegments(
    @SerializedName("Segments")
    val segments: List<Segment>? = null,
    @SerializedName("CornerRadius")
    val cornerRadius: Float? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("BorderColor")
    val borderColor: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartSegments> = object : Parcelable.Creator<CartSegments> {
            override fun createFromParcel(parcel: Parcel): CartSegments {
                // A leading 0 marks a null list, otherwise the size and the items follow
                val segments = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Segment>(size).apply {
                        repeat(size) { add(Segment.CREATOR.createFromParcel(parcel)) }
                    }
                }
                // Same flag scheme as the list: 0 gives null and any other value means a float
                // follows, so a radius of 0f still comes back as 0f rather than null.
                val cornerRadius = if (parcel.readInt() != 0) parcel.readFloat() else null
                return CartSegments(
                    segments,
                    cornerRadius,
                    parcel.readString(),
                    parcel.readString()
                )
            }


            override fun newArray(size: Int): Array<CartSegments?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (segments == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes before the items so the reader can size its ArrayList and knows
                // how many Segment records to pull; an empty list writes 1 then 0 and is rebuilt
                // empty, not null.
                writeInt(segments.size)
                segments.forEach { it.writeToParcel(this, flags) }
            }
            if (cornerRadius == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(cornerRadius)
            }
            writeString(backgroundColor)
            writeString(borderColor)
        }
    }
}
