/*
 * Carries an optional client id, uid and display name from JSON into a Parcel and back. The Int
 * needs a presence flag because a raw int cannot express null, while writeString handles null
 * strings itself. Reader and writer must keep the order clientId, uid, displayName.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Payload(
    @SerializedName("clientId") private val clientId: Int? = null,
    @SerializedName("uid") private val uid: String? = null,
    @SerializedName("displayName") private val displayName: String? = null
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Payload> = object : Parcelable.Creator<Payload> {
            // Reads the flag first: 1 followed by 42 rebuilds clientId 42, while a lone 0 rebuilds
            // null and leaves the next entry for uid.
            override fun createFromParcel (parcel: Parcel) = Payload(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString())
            override fun newArray (size: Int) = arrayOfNulls<Payload?>(size)
        }
    }

    override fun describeContents () = 0

    override fun writeToParcel (dest: Parcel, flags: Int) {
        // Presence flag, then the value
        clientId?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(uid)
        dest.writeString(displayName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Payload) return false

        if (clientId != other.clientId) return false
        if (uid != other.uid) return false
        if (displayName != other.displayName) return false

        return true
    }

    override fun hashCode(): Int {
        // Null properties hash as 0 through Kotlin's nullable hashCode, which matches equals,
        // where two nulls count as equal.
        var result = clientId.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + displayName.hashCode()
        return result
    }

    override fun toString() = "Payload(clientId=$clientId, uid=$uid, displayName=$displayName)"
}
