package com.application.services.partner.menu.home.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A titled group of taxes (for example all GST slabs) offered for a menu item. The key is the
 * group's heading; the tax groups are the selectable taxes under it.
 */
data class SuperTaxGroup(
    @Expose
    @field:SerializedName("key")
    val key: String?,
    @Expose
    @field:SerializedName("tax_groups")
    val taxGroups: List<TaxGroups>?
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private constructor(inParcel: Parcel) : this(
        inParcel.readString(),
        inParcel.createTypedArrayList(TaxGroups.CREATOR)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperTaxGroup> = object : Parcelable.Creator<SuperTaxGroup> {
            override fun createFromParcel(parcel: Parcel): SuperTaxGroup = SuperTaxGroup(parcel)
            override fun newArray(size: Int): Array<SuperTaxGroup?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeTypedList(taxGroups)
    }
}
