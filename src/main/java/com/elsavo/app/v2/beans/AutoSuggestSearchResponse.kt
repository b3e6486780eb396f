/*
 * Holds the result of an auto-suggest search: a default suggestion, category sections, a group id,
 * suggested vertical names and app mode info. It parcels itself field by field in a fixed order,
 * with an int presence flag before each nested object and a count before the section list. The
 * constructor must mirror writeToParcel step for step, because one missed flag read shifts every
 * later field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class AutoSuggestSearchResponse(
    @SerializedName("defaultSuggestion")
    val defaultSuggestion: Suggestions? = null,
    @SerializedName("sections")
    val sections: List<CategorySections>? = null,
    @SerializedName("groupId")
    val groupId: String?=null,
    @SerializedName("suggested_verticals")
    val suggestedVerticals : List<String?>? = null,
    @SerializedName("AppModeInfo")
    val appModeInfo: AppModeInfo? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<Suggestions>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // Size followed by each section
            val size = parcel.readInt()
            val list = ArrayList<CategorySections>(size)
            // For example, a list of two sections is written as 1, 2 and then both sections, and
            // this loop reads exactly two back.
            repeat(size) { list.add(CategorySections.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else AppModeInfo.CREATOR.createFromParcel(parcel)
        ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (defaultSuggestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultSuggestion.writeToParcel(parcel, flags)
        }
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(groupId)
        // writeStringList stores -1 for a null list and the size otherwise, which
        // createStringArrayList in the constructor turns back into null or a list, keeping null
        // entries.
        parcel.writeStringList(suggestedVerticals)
        if (appModeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appModeInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AutoSuggestSearchResponse> {
        override fun createFromParcel(parcel: Parcel): AutoSuggestSearchResponse =
            AutoSuggestSearchResponse(parcel)

        override fun newArray(size: Int): Array<AutoSuggestSearchResponse?> = arrayOfNulls(size)
    }
}
