/*
 * Describes a piece of text with an icon url and an optional deeplink action. Gson fills it from
 * "text", "url" and "deeplink", and Android Parcels carry it.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.DeeplinkAction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SFAComponent(
    @SerializedName("text") @Expose val text: String?,
    @SerializedName("url") @Expose val iconUrl: String?,
    @SerializedName("deeplink") @Expose val deeplink: DeeplinkAction? = null
) : Parcelable {
    /**
     * Reads the text, icon url and deeplink in the order writeToParcel writes them; readParcelable
     * restores the deeplink using this class's class loader and returns null when null was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SFAComponent::class.java.classLoader)
    )

    override fun describeContents(): Int =  0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(iconUrl)
        parcel.writeParcelable(deeplink, flags)
    }

    companion object CREATOR : Parcelable.Creator<SFAComponent> {
        override fun createFromParcel(parcel: Parcel): SFAComponent = SFAComponent(parcel)

        override fun newArray(size: Int): Array<SFAComponent?> {
            return arrayOfNulls(size)
        }
    }
}
