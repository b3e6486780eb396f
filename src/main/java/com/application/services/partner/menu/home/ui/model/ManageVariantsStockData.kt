/*
 * Carries a catalogue's id, name, item properties and variant groups between Android components by
 * implementing Parcelable by hand. writeToParcel writes the two strings and then each list. The
 * Parcel constructor reads them back in exactly that order, so the two must change together.
 * CREATOR rebuilds instances through that constructor.
 */
package com.application.services.partner.menu.home.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.menu.ItemProperty

data class ManageVariantsStockData(
    val catalogueId: String?,
    val catalogueName: String?,
    val properties: List<ItemProperty>?,
    val variants: List<MenuItemGroup>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A flag of 0 restores a null list; any other value means a size and that many
            // elements follow, so an empty list returns as empty, not null.
            when(it) {
                0 -> null
                else -> {
                    val listSize = parcel.readInt()
                    ArrayList<ItemProperty>(listSize).apply {
                        // Each element comes back through readSerializable and a cast, matching
                        // writeSerializable on the writing side.
                        repeat(listSize) { _ ->
                            this.add(parcel.readSerializable() as ItemProperty)
                        }
                    }
                }
            }


        },
        parcel.readInt().let {
            // Same layout as the properties, read second because it was written second.
            when(it) {
                0 -> null
                else -> {
                    val listSize = parcel.readInt()
                    ArrayList<MenuItemGroup>(listSize).apply {
                        repeat(listSize) { _ ->
                            this.add(parcel.readSerializable() as MenuItemGroup)
                        }
                    }
                }
            }


        },

        ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(catalogueId)
        parcel.writeString(catalogueName)
        // Each list is written as a presence flag, then its size and elements
        properties?.let {
            parcel.writeInt(1)
            val propertyListSize = it.size
            parcel.writeInt(propertyListSize)
            // map serves only for its side effect, writing the elements in list order.
            it.map { property ->
                parcel.writeSerializable(property)
            }
        } ?: parcel.writeInt(0)
        variants?.let {
            parcel.writeInt(1)
            val variantsListSize = it.size
            parcel.writeInt(variantsListSize)
            it.map { variant ->
                parcel.writeSerializable(variant)
            }
        } ?: parcel.writeInt(0)

    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManageVariantsStockData> {
        override fun createFromParcel(parcel: Parcel): ManageVariantsStockData {
            return ManageVariantsStockData(parcel)
        }

        override fun newArray(size: Int): Array<ManageVariantsStockData?> {
            return arrayOfNulls(size)
        }
    }
}
