/*
 * Holds an image URL, footer, title, subtitle and two button titles, and implements Parcelable so
 * an instance can be passed through an Android Parcel. The parcel constructor reads six strings in
 * the same order that writeToParcel writes them, and CREATOR lets the framework rebuild instances
 * from a Parcel.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NoOutletConfig(

    @SerializedName("image_url")
    @Expose
    val noOutletImg: String?,

    @SerializedName("image_footer")
    @Expose
    val imgFooterText: String?,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,

    @SerializedName("primary_button_title")
    @Expose
    val primaryBtnTitle: String?,

    @SerializedName("secondary_button_title")
    @Expose
    val secondaryBtnTitle: String?

) : Parcelable {

    /**
     * Reads the fields by position, so this order must mirror writeToParcel exactly; a null
     * written for a field is read back as null, which every nullable property accepts.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(noOutletImg)
        writeString(imgFooterText)
        writeString(title)
        writeString(subtitle)
        writeString(primaryBtnTitle)
        writeString(secondaryBtnTitle)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android requires in order to unparcel
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NoOutletConfig> = object : Parcelable.Creator<NoOutletConfig> {
            override fun createFromParcel(source: Parcel): NoOutletConfig = NoOutletConfig(source)
            // Returns an array of nulls of the requested size, which the Creator contract expects
            // for typed arrays.
            override fun newArray(size: Int): Array<NoOutletConfig?> = arrayOfNulls(size)
        }
    }
}
