/*
 * Groups meta info with three CTAs: primary, change and send OTP. MetaInfo is written inline
 * behind a presence flag. Each CTA goes through writeParcelable, which stores its class so
 * readParcelable can restore it or return null. The read order must match the write order exactly,
 * or values land in the wrong fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ZplDeviceResponse(
    @SerializedName("MetaInfo") val metaInfo: MetaInfo? = null,
    @SerializedName("PrimaryCTA") val primaryCTA: CTA? = null,
    @SerializedName("ChangeCTA") val changeCTA: CTA? = null,
    @SerializedName("SendOtpCTA") val sendOtpCTA: CTA? = null
) : Parcelable {
    /**
     * The three CTAs are read with this class's loader in the order primary, change, send OTP.
     * Swapping any two reads would assign the CTAs to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MetaInfo.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(ZplDeviceResponse::class.java.classLoader),
        parcel.readParcelable(ZplDeviceResponse::class.java.classLoader),
        parcel.readParcelable(ZplDeviceResponse::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks missing meta info, 1 is followed by its contents
        if (metaInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // MetaInfo's fields follow the 1 flag directly. The constructor's MetaInfo.CREATOR
            // call reads them from that same position.
            metaInfo.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(changeCTA, flags)
        parcel.writeParcelable(sendOtpCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZplDeviceResponse> {
        override fun createFromParcel(parcel: Parcel): ZplDeviceResponse {
            return ZplDeviceResponse(parcel)
        }

        override fun newArray(size: Int): Array<ZplDeviceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
