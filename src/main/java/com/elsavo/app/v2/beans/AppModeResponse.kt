/*
 * Carries an app mode string, an optional PopupResponse read from "ExpressBanner" and a CTAAction,
 * filled by Gson and passed as a Parcelable. AppModePOJO calls this class's writeToParcel and
 * CREATOR directly on its own parcel, so the read and write sequences of both classes must stay in
 * step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class AppModeResponse(
    @SerializedName("AppMode") val appMode: String? = null,
    @SerializedName("ExpressBanner") val expressBannerData: PopupResponse? = null,
    @SerializedName("Action") val action: CTAAction? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else PopupResponse.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(AppModeResponse::class.java.classLoader)
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appMode)
        if (expressBannerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            expressBannerData.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppModeResponse> {
        override fun createFromParcel(parcel: Parcel): AppModeResponse {
            return AppModeResponse(parcel)
        }

        override fun newArray(size: Int): Array<AppModeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
