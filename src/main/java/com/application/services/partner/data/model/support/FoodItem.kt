package com.application.services.partner.data.model.support

import android.os.Parcel
import android.os.Parcelable

/**
 * A dish of the order an issue is raised on: its id and name. Parcelled as the id, then the
 * name.
 */
data class FoodItem(
    val id: String?,
    val name: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FoodItem> {
            override fun createFromParcel(parcel: Parcel): FoodItem =
                FoodItem(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<FoodItem?> = arrayOfNulls(size)
        }
    }
}
