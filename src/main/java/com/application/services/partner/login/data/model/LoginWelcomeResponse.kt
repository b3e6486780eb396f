/*
 * Holds the welcome response: status, message and optional pre-login data, read from JSON and
 * carried as a Parcelable.
 */
package com.application.services.partner.login.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginWelcomeResponse(
        @Expose
        @SerializedName("status")
        val status : String?,
        @Expose
        @SerializedName("message")
        val message : String?,

        @Expose @SerializedName("pre_login_data")
        val preLoginData: PreLoginData?) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readInt().let { if (it == 0) null else PreLoginData.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(status)
        writeString(message)
        // Writes the 0 or 1 marker ahead of the nested data so the parcel constructor knows
        // whether to read it; this must stay after the two strings.
        if (preLoginData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            preLoginData.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginWelcomeResponse> = object : Parcelable.Creator<LoginWelcomeResponse> {
            override fun createFromParcel(source: Parcel): LoginWelcomeResponse = LoginWelcomeResponse(source)
            override fun newArray(size: Int): Array<LoginWelcomeResponse?> = arrayOfNulls(size)
        }
    }
}
