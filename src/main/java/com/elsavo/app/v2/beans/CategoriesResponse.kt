/*
 * Holds the category list from the JSON key categories and flattens it into a Parcel as a presence
 * int, the list size, then each category's fields back to back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesResponse(
    @SerializedName("categories")
    val categories: List<Category>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesResponse> =
            object : Parcelable.Creator<CategoriesResponse> {
                override fun createFromParcel(parcel: Parcel): CategoriesResponse {

                    return CategoriesResponse(
                        if (parcel.readInt() == 0) null else {
                            // size first, then each item without a null marker
                            val size = parcel.readInt()
                            // Presizing with the written count avoids regrowth; a count of 0 gives
                            // an empty list, which stays distinct from a null list written as a
                            // lone 0.
                            val list = ArrayList<Category>(size)
                            repeat(size) { list.add(Category.CREATOR.createFromParcel(parcel)) }
                            list
                        })
                }

                override fun newArray(size: Int): Array<CategoriesResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (categories == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(categories.size)
            // Example: two categories write 1, 2, then both bodies; the element type is non-null,
            // so no item needs its own marker.
            for (category in categories) category.writeToParcel(parcel, flags)
        }
    }

}
