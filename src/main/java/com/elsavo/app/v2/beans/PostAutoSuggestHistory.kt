/*
 * Records one auto-suggest history entry: an optional Suggestions object plus group, query and
 * section strings named by Gson keys. The suggestion is parcelled behind a 0/1 presence flag with
 * its fields written inline, and the four strings follow in declaration order. createFromParcel
 * reads everything back in that same sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PostAutoSuggestHistory(
    @SerializedName("Suggestion")
    val suggestion: Suggestions? = null,

    @SerializedName("GroupId")
    val groupId: String? = null,

    @SerializedName("Query")
    val query: String? = null,

    @SerializedName("SectionDisplayType")
    val sectionDisplayType: String? = null,

    @SerializedName("SectionReferenceType")
    val sectionReferenceType: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the suggestion itself
        if (suggestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            suggestion.writeToParcel(parcel, flags)
        }
        parcel.writeString(groupId)
        parcel.writeString(query)
        parcel.writeString(sectionDisplayType)
        parcel.writeString(sectionReferenceType)
    }

    companion object CREATOR : Parcelable.Creator<PostAutoSuggestHistory> {
        override fun createFromParcel(parcel: Parcel): PostAutoSuggestHistory {
            // When the flag is non-zero, parcelableCreator looks up the Suggestions creator, which
            // reads the suggestion's fields from the current position. Only after that do the four
            // strings follow, so the suggestion's written layout must match what that creator
            // reads.
            return PostAutoSuggestHistory(
                if (parcel.readInt() == 0) null else parcelableCreator<Suggestions>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostAutoSuggestHistory?> {
            return arrayOfNulls(size)
        }
    }

}
