/*
 * Holds one section of a category screen as parsed from JSON by Gson, with each field bound to its
 * JSON key through SerializedName, and flattens it into an Android Parcel by hand. A Parcel is
 * read by position, so writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order, with the same presence flags. A change to one must be mirrored in the
 * other.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CategorySections(
    @SerializedName("heading")
    val heading: String? = null,

    @SerializedName("displayType")
    val type: String? = null,

    @SerializedName("multiLine")
    val multiLine: Boolean? = null,

    @SerializedName("referenceType")
    val referenceType: String? = null,

    @SerializedName("source")
    val source: String? = null,

    @SerializedName("suggestions")
    val suggestions: List<Suggestions>? = null,

    @SerializedName("showClearHistoryCta")
    val showClearHistoryCTA: Boolean? = null
) : Parcelable {

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(type)
        // A Boolean takes up to two ints: true is written as 1, 1 and false as 1, 0, while null is
        // a single 0.
        if(multiLine == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (multiLine) 1 else 0)
        }
        dest.writeString(referenceType)
        dest.writeString(source)
        if(suggestions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the items so the reader knows how many Suggestions to read.
            // An empty list writes 1, 0 and no items.
            dest.writeInt(suggestions.size)
            suggestions.forEach { it.writeToParcel(dest, flags) }
        }
        if(showClearHistoryCTA == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showClearHistoryCTA) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategorySections> {

        override fun createFromParcel(parcel: Parcel): CategorySections {
            return CategorySections(
               parcel.readString(),
               parcel.readString(),
               if (parcel.readInt() == 0) null else parcel.readInt() != 0,
               parcel.readString(),
               parcel.readString(),
               if (parcel.readInt() == 0) null else {
                   // The list is sized to the written count, and each Suggestions is read in turn
                   // from the current parcel position. Three items read as flag 1, count 3, then
                   // three item blocks.
                   val size = parcel.readInt()
                   ArrayList<Suggestions>(size).apply {
                       repeat(size) {
                           this.add(parcelableCreator<Suggestions>().createFromParcel(parcel))
                       }
                   }
               },
               if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CategorySections?> {
            return arrayOfNulls(size)
        }
    }
}
