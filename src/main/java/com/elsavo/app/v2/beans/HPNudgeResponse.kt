/*
 * Wraps an optional Nudge, mapped by Gson from the JSON key Nudge, and passes it through an
 * Android Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPNudgeResponse(
    @SerializedName("Nudge")
    val nudge: Nudge? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A 0 int marks a missing nudge; otherwise 1 precedes the nudge's parcel data, and the
        // reader consumes the flag before calling Nudge.CREATOR so the stream stays aligned.
        when (nudge) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                nudge.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPNudgeResponse> = object : Parcelable.Creator<HPNudgeResponse> {
            override fun createFromParcel(source: Parcel): HPNudgeResponse = HPNudgeResponse(
                source.readInt().let { if (it == 0) null else Nudge.CREATOR.createFromParcel(source) }
            )
            override fun newArray(size: Int): Array<HPNudgeResponse?> = arrayOfNulls(size)
        }
    }
}
