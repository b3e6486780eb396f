/*
 * Carries one tax group from JSON as seven nullable strings and lets Android pass it between
 * components as a Parcelable. As a data class its equals, hashCode, toString and copy come from
 * the constructor properties. writeToParcel and the private Parcel constructor must keep the same
 * seven-field order, since readString returns values strictly in the order they were written.
 */
package com.application.services.partner.menu.home.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TaxGroups(
    @Expose
    @field:SerializedName("id")
    val id: String?,
    @Expose
    @field:SerializedName("name")
    val name: String?,
    @Expose
    @field:SerializedName("slug")
    val slug: String?,
    @Expose
    @field:SerializedName("service")
    val service: String?,
    @Expose
    @field:SerializedName("groupId")
    val groupId: String?,
    @Expose
    @field:SerializedName("value")
    val value: String?,
    @Expose
    @field:SerializedName("isApplicable")
    val isApplicable: String?
) : Parcelable {

    private constructor(inParcel: Parcel) : this(
        inParcel.readString(),
        inParcel.readString(),
        inParcel.readString(),
        inParcel.readString(),
        inParcel.readString(),
        inParcel.readString(),
        inParcel.readString()
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android looks for it when
        // rebuilding instances.
        @JvmField
        val CREATOR: Parcelable.Creator<TaxGroups> = object : Parcelable.Creator<TaxGroups> {
            override fun createFromParcel(parcel: Parcel): TaxGroups = TaxGroups(parcel)
            override fun newArray(size: Int): Array<TaxGroups?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(slug)
        out.writeString(service)
        out.writeString(groupId)
        out.writeString(value)
        out.writeString(isApplicable)
    }
}
