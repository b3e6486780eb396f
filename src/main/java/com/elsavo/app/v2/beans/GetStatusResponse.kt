/*
 * Holds the status flags, page data, terms header and text, and a CTA decoded by Gson, and writes
 * them to a Parcel in a fixed order that the Parcel constructor reads back field by field. Each
 * nullable Boolean takes two ints: a presence flag, then 1 or 0 for the value. The page list is
 * written as a flag, a count and each item's fields. The CTA goes last through writeParcelable, so
 * its class must be Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class GetStatusResponse(
    @SerializedName("ShowOnboarding")
    var showOnboarding: Boolean? = null,
    @SerializedName("GetDataConsent")
    var getDataConsent: Boolean? = null,
    @SerializedName("HideHamburgerIcon")
    var hideHamburgerIcon: Boolean? = null,
    @SerializedName("PageData")
    var pageData: MutableList<PageData>? = null,
    @SerializedName("TncHeader")
    var tncHeader: String? = null,
    @SerializedName("TncText")
    var tncText: String? = null,
    @SerializedName("CTA")
    var cta: CTA? = null
) : Parcelable {
    /**
     * Argument order mirrors writeToParcel exactly. For example, a null showOnboarding reads back
     * from a single 0, while true reads back as 1 then 1.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { PageData.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(GetStatusResponse::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val showOnboarding = showOnboarding
        if (showOnboarding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showOnboarding) 1 else 0)
        }
        val getDataConsent = getDataConsent
        if (getDataConsent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (getDataConsent) 1 else 0)
        }
        val hideHamburgerIcon = hideHamburgerIcon
        if (hideHamburgerIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideHamburgerIcon) 1 else 0)
        }
        val pageData = pageData
        if (pageData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so the constructor can build a MutableList of
            // exactly that length. An empty list writes 1 then 0 and reads back as empty, not
            // null.
            parcel.writeInt(pageData.size)
            for (item in pageData) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(tncHeader)
        parcel.writeString(tncText)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetStatusResponse> {
        override fun createFromParcel(parcel: Parcel): GetStatusResponse {
            return GetStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
