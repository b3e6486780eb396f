/*
 * Wraps an optional nudge response, mapped by Gson from the JSON key response, and passes it
 * through an Android Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPNudgePOJO(
    @SerializedName("response")
    val response: HPNudgeResponse? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writes 0 for a null response, or 1 followed by the response's own parcel data;
        // createFromParcel reads the flag first and calls HPNudgeResponse.CREATOR only on a
        // nonzero value.
        when (response) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                response.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPNudgePOJO> = object : Parcelable.Creator<HPNudgePOJO> {
            override fun createFromParcel(source: Parcel): HPNudgePOJO = HPNudgePOJO(
                source.readInt().let { if (it == 0) null else HPNudgeResponse.CREATOR.createFromParcel(source) }
            )
            override fun newArray(size: Int): Array<HPNudgePOJO?> = arrayOfNulls(size)
        }
    }
}
