/*
 * Holds a tag-picker page's texts, selection limit and SupportFeedbackTag list, decoded by Gson
 * and made Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. Each writes a 0/1 flag before the nullable Int and before the list, so null survives the
 * round trip.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WidgetTagsData(
        @Expose
        @SerializedName("page_title")
        val pageTitle: String?,

        @Expose
        @SerializedName("tags_title")
        val tagsTitle: String?,

        @Expose
        @SerializedName("max_selection_limit")
        val maxSelectionLimit: Int?,

        @Expose
        @SerializedName("max_selection_limit_text")
        val maxSelectionLimitText: String?,

        @Expose
        @SerializedName("placeholder_text")
        val placeholderText: String?,

        @Expose
        @SerializedName("tags")
        val tags: List<SupportFeedbackTag>?
) : Parcelable {
    /**
     * Reads in writeToParcel's order; a limit of 3 comes back from the ints 1, 3, while a lone 0
     * gives null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it != 0) {
                    val size = parcel.readInt()
                    val tagsList = ArrayList<SupportFeedbackTag>(size)
                    // Each tag is rebuilt by SupportFeedbackTag's creator, which must read exactly
                    // what that tag's writeToParcel wrote.
                    repeat(size) {
                        tagsList.add(SupportFeedbackTag.CREATOR.createFromParcel(parcel))
                    }
                    tagsList
                } else null
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageTitle)
        parcel.writeString(tagsTitle)
        val limit = maxSelectionLimit
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        parcel.writeString(maxSelectionLimitText)
        parcel.writeString(placeholderText)
        val tagsList = tags
        if (tagsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Two tags are written as 1, 2, then each tag's fields; an empty list is written as 1,
            // 0 and reads back empty, not null.
            parcel.writeInt(tagsList.size)
            tagsList.forEach { tag ->
                tag.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR yields the static field Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<WidgetTagsData> {
        override fun createFromParcel(parcel: Parcel): WidgetTagsData {
            return WidgetTagsData(parcel)
        }

        override fun newArray(size: Int): Array<WidgetTagsData?> {
            return arrayOfNulls(size)
        }
    }

}
