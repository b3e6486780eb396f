package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class ServiceableTab(

    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("trackingParams")
    val trackingParams: JsonElement? = null
):Parcelable
{
    // Reads the tracking params as a JSON string, so they must be written with writeString; both
    // sides must change together.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()?.let { JsonParser().parse(it) })


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        // A Gson JsonElement cannot be marshalled directly, so it is written as its JSON text.
        out.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<ServiceableTab>
    {
        override fun createFromParcel(parcel: Parcel): ServiceableTab { return ServiceableTab(parcel) }

        override fun newArray(size: Int): Array<ServiceableTab?> { return arrayOfNulls(size) }
    }
}
