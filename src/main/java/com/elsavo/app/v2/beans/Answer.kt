/*
 * Holds one answer that Gson fills from the JSON names in the annotations, and carries it between
 * Android components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so any field that is added or moved must change in both places
 * together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("Header") var header: String? = null,
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("WebViewURL") val webViewURL: String? = null,
    @SerializedName("WebViewCTAs") val webViewCTAs: List<WebViewCTAs>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<WebViewCTAs>(size).apply {
                // Each CTA is rebuilt by the WebViewCTAs creator, so that type's read order must
                // match its own writeToParcel; an empty list reads back as an empty list, not
                // null.
                repeat(size) { add(WebViewCTAs.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, a 1 is followed by the value itself
        parcel.writeString(header)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(webViewURL)
        if (webViewCTAs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items: for two CTAs the parcel holds 1, then 2, then both
            // CTA payloads.
            parcel.writeInt(webViewCTAs.size)
            for (cta in webViewCTAs) {
                cta.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            return Answer(parcel)
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }
}
