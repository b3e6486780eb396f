/*
 * Holds an option's action as a type and value pair read by Gson, and flattens it into a Parcel;
 * type is a var and can be reassigned after parsing.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OptionAction(
    @Expose @SerializedName("type") var type: String?,
    @Expose @SerializedName("value") val value: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(this@OptionAction.type)
            writeString(this@OptionAction.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionAction> {
        override fun createFromParcel(parcel: Parcel): OptionAction {
            // Arguments are positional, so the first string read becomes type and the second
            // becomes value, matching the write order.
            return OptionAction(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OptionAction?> {
            return arrayOfNulls(size)
        }
    }
}
