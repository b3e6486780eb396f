/*
 * Wraps a nullable list of AppMessage entries, mapped from JSON by Gson and parceled by hand as a
 * presence flag, then a count, then each message in order.
 */
package com.application.services.partner.data.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerificationData(
    @SerializedName("messages")
    @Expose
    val messages: List<com.application.services.partner.data.model.order.AppMessage>?
) : Parcelable {

    private constructor(i: Parcel) : this(
        messages = i.run {
            // A 0 flag restores null; otherwise that many messages follow and are read with
            // AppMessage's Parcelable creator, so an empty list comes back empty rather than null.
            if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                val list = ArrayList<AppMessage>(size)
                repeat(size) { list.add(parcelableCreator<AppMessage>().createFromParcel(this)) }
                list
            }
        },
    )

    /**
     * Must mirror the constructor: three messages are written as 1, then 3, then the three message
     * records.
     */
    override fun writeToParcel(o: Parcel, i: Int) {
        if (messages == null) {
            o.writeInt(0)
        } else {
            o.writeInt(1)
            o.writeInt(messages.size)
            for (message in messages) {
                message.writeToParcel(o, i)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationData> = object : Parcelable.Creator<VerificationData> {
            override fun createFromParcel(i: Parcel) = VerificationData(i)

            override fun newArray(i: Int): Array<VerificationData?> = arrayOfNulls(i)
        }
    }
}
