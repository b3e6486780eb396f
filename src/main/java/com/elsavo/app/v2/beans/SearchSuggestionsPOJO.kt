/*
 * Wraps a suggestions response under the JSON key "response". In a parcel it is stored as an int
 * marker followed, when the marker is 1, by the response's own layout.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchSuggestionsPOJO(
    @SerializedName("response")
    val response: SearchSuggestionsResponse?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(response == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchSuggestionsPOJO> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestionsPOJO {
            // The call goes through SearchSuggestionsResponse's companion object, which is named
            // CREATOR, so it needs no explicit qualifier.
            return SearchSuggestionsPOJO(
                if (parcel.readInt() == 0) null else SearchSuggestionsResponse.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchSuggestionsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
