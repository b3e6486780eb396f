/*
 * Holds a setting's icon, text and status strings and copies them through an Android Parcel in
 * that order; status is a var, so it can change after parsing, and its current value is what gets
 * written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SettingConfig(

    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("Status")
    var status: String? = null

): Parcelable
{
    // readString returns null for a string written as null, so missing fields survive the round
    // trip.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(text)
        out.writeString(status)
    }
    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<SettingConfig>
    {
        override fun createFromParcel(parcel: Parcel): SettingConfig { return SettingConfig(parcel) }

        override fun newArray(size: Int): Array<SettingConfig?> { return arrayOfNulls(size) }
    }
}
