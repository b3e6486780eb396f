package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ServiceableTab(

    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("trackingParams")
    val trackingParams: JsonElement? = null
):Parcelable
{
    // Uses the generic value reader, so the tracking params must be written with writeValue; both
    // sides must change together.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(ServiceableTab::class.java.classLoader) as JsonElement?)


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        // writeValue has no dedicated tag for a Gson JsonElement, so this relies on whatever
        // generic encoding Parcel picks for its runtime type.
        out.writeValue(trackingParams)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<ServiceableTab>
    {
        override fun createFromParcel(parcel: Parcel): ServiceableTab { return ServiceableTab(parcel) }

        override fun newArray(size: Int): Array<ServiceableTab?> { return arrayOfNulls(size) }
    }
}
