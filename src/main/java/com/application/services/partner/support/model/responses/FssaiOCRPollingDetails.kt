/*
 * Carries the OCR polling interval and the maximum polling duration, both in seconds, as nullable
 * Longs that Gson fills from JSON, and moves them into a Parcel and back. Each value is written as
 * a 0 marker for null, or as 1 followed by the long, and the private constructor reads them in the
 * same order.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FssaiOCRPollingDetails(
    @Expose
    @SerializedName("polling_interval_in_secs")
    val pollingIntervalInSeconds: Long?,
    @Expose
    @SerializedName("polling_max_duration_in_secs")
    val pollingLimitInSeconds: Long?
): Parcelable {
    /**
     * Example: an interval of 5 with no limit is written as 1, 5L, 0. The reader takes the 1,
     * reads 5, then takes the 0 and leaves the limit null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
    )

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (pollingIntervalInSeconds == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeLong(pollingIntervalInSeconds)
            }
            if (pollingLimitInSeconds == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeLong(pollingLimitInSeconds)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FssaiOCRPollingDetails>{
            override fun createFromParcel(parcel: Parcel) = FssaiOCRPollingDetails(parcel)

            override fun newArray(size: Int): Array<FssaiOCRPollingDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
