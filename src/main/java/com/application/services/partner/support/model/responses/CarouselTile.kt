/*
 * Pairs a title with a list of CarouselItemData and parcels them as the title string, a presence
 * int for the list, then its size and each item in order. Items are written by their own
 * writeToParcel and read back through the creator that kotlinx.parcelize provides for
 * CarouselItemData, so both sides must agree on the item format.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.support.ui.viewrenderers.CarouselItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CarouselTile(
    @SerializedName("title")
    @Expose
    internal val title: String?,
    @SerializedName("carousel_list")
    @Expose
    private val carouselList: List<CarouselItemData>?
) : Parcelable {

    fun getCarouselList(): List<CarouselItemData>? {
        return carouselList
    }

    fun getTitle(): String? {
        return title
    }

    companion object CREATOR : Parcelable.Creator<CarouselTile> {

        override fun createFromParcel(parcel: Parcel): CarouselTile {
            val title = parcel.readString()
            // A 0 flag restores null, not an empty list. An empty list writes 1 then size 0 and
            // comes back as an empty ArrayList; a list of two items writes 1, 2, the first item,
            // then the second.
            val carouselList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val carouselItems = ArrayList<CarouselItemData>(size)
                for (i in 0 until size) {
                    val item = parcelableCreator<CarouselItemData>().createFromParcel(parcel)
                    carouselItems.add(item)
                }
                carouselItems
            }
            return CarouselTile(title, carouselList)
        }

        override fun newArray(size: Int): Array<CarouselTile?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if(carouselList == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(carouselList.size)
            for(item in carouselList){
                item.writeToParcel(dest, flags)
            }
        }
    }
}
