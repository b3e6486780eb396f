/*
 * Carries one nullable key/value string pair, filled from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package com.application.services.partner.data.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimelineDialogKeyValue(
    @SerializedName("key")
    @Expose
    val key: String?,
    @SerializedName("value")
    @Expose
    val value: String?
) : Parcelable {

    /**
     * Reads key then value, the same order writeToParcel writes them; swapping either side
     * misreads the pair.
     */
    private constructor(i: Parcel) : this(
        key = i.readString(),
        value = i.readString(),
    )

    override fun writeToParcel(o: Parcel, i: Int) {
        o.writeString(key)
        o.writeString(value)
    }

    /**
     * No file descriptors are parceled, so the flag mask is 0.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineDialogKeyValue> = object : Parcelable.Creator<TimelineDialogKeyValue> {
            override fun createFromParcel(i: Parcel) = TimelineDialogKeyValue(i)

            override fun newArray(i: Int): Array<TimelineDialogKeyValue?> = arrayOfNulls(i)
        }
    }
}
