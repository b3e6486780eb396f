/*
 * Holds a server-driven expandable "similar items" row that Gson fills from the SerializedName
 * keys and that travels between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the ten fields in the same order. The UI library objects go
 * through Java serialization, while the border, the two flags and the nested SimilarItems are each
 * preceded by an int presence marker. Because the last field is itself a SimilarItems, writing and
 * reading recurse level by level until a level holds null there.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

data class SimilarItems(
    @SerializedName("ExpandedIcon")
    val expandedIcon: IconData? = null,
    @SerializedName("CollapsedIcon")
    val collapsedIcon: IconData? = null,
    @SerializedName("Text")
    val text: TextData? = null,
    @SerializedName("LeftIcon")
    val leftIcon: IconData? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,
    @SerializedName("BorderData")
    val borderData: HPBorderData? = null,
    @SerializedName("DividerColor")
    val dividerColor: ColorData? = null,
    @SerializedName("IsExpanded")
    val isExpanded: Boolean? = null,
    @SerializedName("ShowSimilar")
    val showSimilar: Boolean? = null,
    @SerializedName("SimilarItems")
    val similarItems: SimilarItems? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeSerializable(expandedIcon)
        writeSerializable(collapsedIcon)
        writeSerializable(text)
        writeSerializable(leftIcon)
        writeSerializable(backgroundColor)
        if (borderData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            borderData.writeToParcel(out, flags)
        }
        writeSerializable(dividerColor)
        // A nullable Boolean takes up to two ints: isExpanded = false writes 1 then 0, and null
        // writes only 0. The reader reads the second int only after a nonzero marker, so both
        // sides stay aligned.
        if (isExpanded == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isExpanded) 1 else 0)
        }
        if (showSimilar == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (showSimilar) 1 else 0)
        }
        // This is where the recursion ends: each nested level writes the marker 1 followed by all
        // its own fields, and the innermost level, whose similarItems is null, writes 0.
        if (similarItems == null) {
            writeInt(0)
        } else {
            writeInt(1)
            similarItems.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<SimilarItems> {
        override fun createFromParcel(parcel: Parcel): SimilarItems = SimilarItems(
            parcel.readSerializable() as IconData?,
            parcel.readSerializable() as IconData?,
            parcel.readSerializable() as TextData?,
            parcel.readSerializable() as IconData?,
            parcel.readSerializable() as ColorData?,
            if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as ColorData?,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() != 0) SimilarItems.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<SimilarItems?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimilarItems> = Creator()
    }
}
