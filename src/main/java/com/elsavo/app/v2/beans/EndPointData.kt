/*
 * Describes one request that Gson fills from the JSON keys Endpoint, Method, Body and Source, and
 * carries it between Android components as a Parcelable. The four values go into the Parcel as
 * strings in a fixed order, and the Parcel constructor reads them back in that same order, turning
 * the body text back into a JsonElement.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class EndPointData(
    @SerializedName("Endpoint")
    val endpoint: String? = null,
    @SerializedName("Method")
    val method: String? = null,
    @SerializedName("Body")
    var body: JsonElement? = null,
    @SerializedName("Source")
    var source: String? = null
) : Parcelable {
    /** [body] under the name the document forms fill: the request's parameters. */
    var params: JsonElement?
        get() = body
        set(value) {
            body = value
        }

    /**
     * A null body string comes back as a null body; any other text is parsed again by Gson.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) },
        parcel.readString()
    )

    /**
     * Keep this write order in step with the Parcel constructor, since a mismatch would shift
     * every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endpoint)
        parcel.writeString(method)
        // The JsonElement is written as its JSON text, since it is neither Parcelable nor
        // Serializable.
        parcel.writeString(body?.toString())
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EndPointData> {
        override fun createFromParcel(parcel: Parcel): EndPointData {
            return EndPointData(parcel)
        }

        override fun newArray(size: Int): Array<EndPointData?> {
            return arrayOfNulls(size)
        }
    }
}
