/*
 * Holds the result of an SFA verification call: a status, completion flag and message plus nested
 * header, title, button, data and alert objects mapped by Gson. It is Parcelable, and the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. Strings are written
 * as is, while each other nullable field is preceded by an int presence marker so null can be told
 * apart from a value.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifySFAResponse(

    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("is_completed")
    val isCompleted: Boolean?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("header")
    val header: SFAHeader?,
    @Expose
    @SerializedName("title")
    val title: SFAComponent?,
    @Expose
    @SerializedName("button")
    val button: SFAComponent?,
    @Expose
    @SerializedName("data")
    val results: SFAResults?,
    @Expose
    @SerializedName("alert")
    val alert: AlertContact?

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerifySFAResponse> {
            override fun createFromParcel(parcel: Parcel): VerifySFAResponse {
                return VerifySFAResponse(parcel)
            }

            override fun newArray(size: Int): Array<VerifySFAResponse?> {
                return arrayOfNulls<VerifySFAResponse?>(size)
            }
        }
    }

    /**
     * A marker of 0 yields null without reading further; any other marker means the value follows
     * at once in the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else SFAHeader.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else SFAComponent.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else SFAComponent.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else SFAResults.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else AlertContact.CREATOR.createFromParcel(parcel) }
    )

    /**
     * writeString accepts null directly; every other field writes 0 when null, or 1 followed by
     * its content, in the order header, title, button, results, alert that the constructor
     * expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        if (isCompleted == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCompleted) 1 else 0)
        }
        parcel.writeString(message)
        if (header == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (title == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (button == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        if (results == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            results.writeToParcel(parcel, flags)
        }
        if (alert == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            alert.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


}
