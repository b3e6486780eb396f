/*
 * Holds the suggestion list from a search. It is parcelled as a presence marker, a count and then
 * each Suggestion in turn. Reading reverses this, and the count fixes how many Suggestion entries
 * are read from the stream.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class SearchSuggestionsResponse(
    @SerializedName("suggestions")
    val suggestions: List<Suggestion>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (suggestions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(suggestions.size)
            suggestions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchSuggestionsResponse> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestionsResponse {
            return SearchSuggestionsResponse(
                if(parcel.readInt() == 0) null
                else {
                    buildList { 
                        repeat(parcel.readInt()) {
                            // parcelableCreator from kotlinx.parcelize looks up the
                            // Parcelable.Creator of the reified type, so Suggestion has to be a
                            // Parcelable class.
                            add(parcelableCreator<Suggestion>().createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SearchSuggestionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
