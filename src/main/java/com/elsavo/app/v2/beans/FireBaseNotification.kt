/*
 * Holds the title, body and image text of a push message and parcels them as three nullable
 * strings. The Parcel constructor and writeToParcel must agree on the order title, body, image,
 * and CREATOR simply delegates to that constructor.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FireBaseNotification(

    @SerializedName("title")
    private val title: String?,
    @SerializedName("body")
    private val body: String?,
    @SerializedName("image")
    private val image: String?
):Parcelable {
    /**
     * Reads the strings back in write order. A null string written with writeString comes back
     * from readString as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    fun getBody(): String? {
        return body
    }

    fun getImage(): String? {
        return image
    }

    fun getTitle(): String? {
        return title
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<com.elsavo.app.v2.beans.FireBaseNotification> {
        override fun createFromParcel(parcel: Parcel): com.elsavo.app.v2.beans.FireBaseNotification {
            return com.elsavo.app.v2.beans.FireBaseNotification(parcel)
        }

        override fun newArray(size: Int): Array<com.elsavo.app.v2.beans.FireBaseNotification?> {
            return arrayOfNulls(size)
        }
    }
}
