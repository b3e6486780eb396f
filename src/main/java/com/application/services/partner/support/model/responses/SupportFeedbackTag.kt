/*
 * Holds one selectable feedback tag with a numeric id, display text and a selection flag, parceled
 * as an int, a string and a 0/1 int in that fixed order.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SupportFeedbackTag(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("text") val text: String,
    val isSelected: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SupportFeedbackTag> {
            override fun createFromParcel(parcel: Parcel): SupportFeedbackTag {
                return SupportFeedbackTag(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SupportFeedbackTag?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
