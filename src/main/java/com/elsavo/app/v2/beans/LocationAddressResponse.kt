/*
 * Carries a resolved location's headings, point-of-interest details, serviceability, city, zone
 * and sub-zone ids, and info, toolbar and pop-up text, as parsed by Gson. Parceling writes the
 * fields in declaration order. Strings are written directly, while nullable objects and Int ids
 * each get a 0/1 presence flag before them. The parcel constructor reads everything back in
 * exactly that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationAddressResponse(
    @SerializedName("LocationHeading")
    val locationHeading: String? = null,
    @SerializedName("LocationSubHeading")
    val locationSubHeading: String? = null,
    @SerializedName("PoiDetails")
    val poiDetails: PoiDetails? = null,
    @SerializedName("Serviceable")
    val serviceable: Serviceable? = null,
    @SerializedName("CityId")
    val cityId: Int? = null,
    @SerializedName("ZoneId")
    val zoneId: Int? = null,
    @SerializedName("SubZoneId")
    val subZoneId: Int? = null,
    @SerializedName("InfoText")
    val infoText: String? = null,
    @SerializedName("InfoBgColor")
    val infoBgColor: String? = null,
    @SerializedName("ToolBarHeading")
    val toolBarHeading: String? = null,
    @SerializedName("PopUpHeading")
    val popUpHeading: String? = null
) : Parcelable {
    /**
     * Each `readInt() == 0` check uses up the flag before the value. For cityId = 12 the parcel
     * holds 1 then 12 and reads back 12, while a null cityId holds only 0, so the next read starts
     * at zoneId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PoiDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Serviceable.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationHeading)
        parcel.writeString(locationSubHeading)
        // nullable values are written as a presence flag followed by the value
        if (poiDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            poiDetails.writeToParcel(parcel, flags)
        }
        if (serviceable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceable.writeToParcel(parcel, flags)
        }
        // Int ids need a flag because writeInt cannot express null, so a cityId of 0 is written as
        // 1, 0 and stays distinct from an absent id.
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }
        if (zoneId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zoneId)
        }
        if (subZoneId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subZoneId)
        }
        // The four trailing strings need no flag because writeString and readString carry null
        // themselves.
        parcel.writeString(infoText)
        parcel.writeString(infoBgColor)
        parcel.writeString(toolBarHeading)
        parcel.writeString(popUpHeading)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LocationAddressResponse> {
        override fun createFromParcel(parcel: Parcel) = LocationAddressResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<LocationAddressResponse?>(size)
    }
}
