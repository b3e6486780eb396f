/*
 * Carries the identifiers and text used to match an item in a search, and converts them to the
 * uikit SearchData with the same four values. Its Parcelable form writes the three strings in
 * order, then the nullable Boolean as one or two ints.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.SearchData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchConfig(
    @Expose
    @SerializedName("search_id")
    val searchId: String? = null,
    @Expose
    @SerializedName("search_text")
    val searchText: String? = null,
    @Expose
    @SerializedName("search_group_id")
    val searchGroupId: String? = null,
    @Expose
    @SerializedName("should_exclude_on_search")
    val shouldExcludeOnSearch: Boolean? = false
) : Parcelable {

    /**
     * Values are passed through unchanged, including a null shouldExcludeOnSearch.
     */
    fun toSearchData(): SearchData {
        return SearchData(
            searchId = searchId,
            searchText = searchText,
            searchGroupId = searchGroupId,
            shouldExcludeOnSearch = shouldExcludeOnSearch
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchId)
        out.writeString(searchText)
        out.writeString(searchGroupId)
        // The Boolean has three states: null writes 0, true writes 1 then 1, and false writes 1
        // then 0. This lets createFromParcel tell a missing value apart from false.
        if (shouldExcludeOnSearch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (shouldExcludeOnSearch) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchConfig> {
        override fun createFromParcel(parcel: Parcel): SearchConfig {
            return SearchConfig(
                searchId = parcel.readString(),
                searchText = parcel.readString(),
                searchGroupId = parcel.readString(),
                shouldExcludeOnSearch = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any non-zero second int is read as true.
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<SearchConfig?> {
            return arrayOfNulls(size)
        }
    }
}
