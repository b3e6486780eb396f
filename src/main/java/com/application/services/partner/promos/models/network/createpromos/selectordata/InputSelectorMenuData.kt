/*
 * Holds the two selector lists of a menu payload, page data and view-selection data, and moves
 * them through an Android Parcel. Each list is written and read with the same companion helpers,
 * page data first and view-selection data second. The parcel constructor must keep that order.
 * Each item is written and rebuilt with InputSelector's own writeToParcel and CREATOR, so the item
 * format belongs to InputSelector.
 */
package com.application.services.partner.promos.models.network.createpromos.selectordata

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.promos.models.network.createpromos.InputSelector
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputSelectorMenuData(

    @Expose
    @SerializedName("page_data")
    val pageData: List<InputSelector>?,

    @Expose
    @SerializedName("view_selection_data")
    val viewSelectionData: List<InputSelector>?
) : Parcelable {

    /**
     * Two calls in a row read the lists in the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        readSelectors(parcel),
        readSelectors(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeSelectors(parcel, pageData, flags)
        writeSelectors(parcel, viewSelectionData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputSelectorMenuData> =
            object : Parcelable.Creator<InputSelectorMenuData> {
                override fun createFromParcel(parcel: Parcel): InputSelectorMenuData {
                    return InputSelectorMenuData(parcel)
                }

                override fun newArray(size: Int): Array<InputSelectorMenuData?> {
                    return arrayOfNulls(size)
                }
            }

        // A list is written as a 0/1 presence flag, then its size and its items
        private fun readSelectors(parcel: Parcel): List<InputSelector>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<InputSelector>(size)
            // Items carry no per-item null flag, unlike Value's inputs, so every item in the list
            // must be non-null.
            for (i in 0 until size) {
                list.add(InputSelector.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        /**
         * An empty list writes 1 and then 0, so it reads back as an empty list, not null.
         */
        private fun writeSelectors(parcel: Parcel, selectors: List<InputSelector>?, flags: Int) {
            if (selectors == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(selectors.size)
                for (selector in selectors) {
                    selector.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
