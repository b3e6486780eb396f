/*
 * Carries the data for a menu item's photo sheet: a page title, its photos and the menu item,
 * across a Parcel. writeToParcel writes the title, then the photo count, then each photo as a
 * Serializable, then the menu item through its own writeToParcel. CREATOR reads them back in
 * exactly that order, so the two methods must change together.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.ui.model.MenuItemRVData

data class MultiPhotoInfoData(
    val pageTitle: String,
    val photos: List<Catalogue.Media>,
    val menuItem: MenuItemRVData
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageTitle)
        // The count is written before the photos so the reader knows how many Serializable entries
        // follow.
        parcel.writeInt(photos.size)
        photos.forEach {
            parcel.writeSerializable(it)
        }
        menuItem.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** The sheet's title. */
    val title: String
        get() = pageTitle

    /** The item's photos, in their order. */
    val mediaList: List<Catalogue.Media>
        get() = photos

    /** The menu item the photos belong to. */
    val menuItemData: MenuItemRVData
        get() = menuItem

    companion object CREATOR : Parcelable.Creator<MultiPhotoInfoData> {
        override fun createFromParcel(parcel: Parcel): MultiPhotoInfoData {
            return MultiPhotoInfoData(
                parcel.readString()!!,
                mutableListOf<Catalogue.Media>().apply {
                    val size = parcel.readInt()
                    // Each entry is cast back to Catalogue.Media; anything else in the stream
                    // fails with ClassCastException.
                    repeat(size) { add(parcel.readSerializable() as Catalogue.Media) }
                },
                MenuItemRVData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MultiPhotoInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
