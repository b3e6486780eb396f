/*
 * Holds the growth header text and step progress, read from JSON through Gson and carried between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must use the same
 * field order. Each nullable number is stored as a presence flag followed by its value, so a null
 * costs only the flag.
 */
package com.application.services.partner.statistics.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GrowthHeaderInfo(
    @Expose
    @SerializedName("header")
    val header: String?,

    @Expose
    @SerializedName("title")
    val title: AppMessage?,

    @Expose
    @SerializedName("subtitle")
    val subTitle: AppMessage?,

    @Expose
    @SerializedName("totalSteps")
    val totalSteps: Int?,

    @Expose
    @SerializedName("completedSteps")
    val completedSteps: Float?
) : Parcelable {
    /** The subtitle, under the name the growth details header reads it by. */
    val subtitle: AppMessage?
        get() = subTitle

    /**
     * Reads in exactly the order writeToParcel writes. A flag of 0 means the number was null and
     * no value follows. For example, the ints and float 0, 1, 2.5 read back as totalSteps null and
     * completedSteps 2.5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(GrowthHeaderInfo::class.java.classLoader),
        parcel.readParcelable(GrowthHeaderInfo::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(subTitle, flags)
        totalSteps?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        completedSteps?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through the static field named CREATOR, so the companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<GrowthHeaderInfo> {
        override fun createFromParcel(parcel: Parcel): GrowthHeaderInfo {
            return GrowthHeaderInfo(parcel)
        }

        override fun newArray(size: Int): Array<GrowthHeaderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
