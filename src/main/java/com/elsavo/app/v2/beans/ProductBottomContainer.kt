/*
 * Maps a product bottom container from JSON: a TextData2 heading and a widget section list under
 * "WidgetList". The heading is parceled through Java serialization. The sections are written as a
 * presence marker, then a count, then each element's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Bean class for mapping product bottom container
 */
data class ProductBottomContainer(
    @SerializedName("Heading")
    val heading: TextData2? = null,
    @SerializedName("WidgetList")
    val sections: List<WidgetSection>? = null
) : Parcelable {
    /**
     * A marker of 0 yields a null list. Otherwise the count is read and then that many
     * WidgetSections. For example, two sections are laid out as 1, 2, section, section. An empty
     * list is written as 1, 0 and comes back as an empty list, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData2?,
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<WidgetSection>(size)
            for (index in 0 until size) {
                list.add(WidgetSection.CREATOR.createFromParcel(parcel))
            }
            list
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable takes a Serializable, so this compiles only because TextData2 is
        // Serializable.
        parcel.writeSerializable(heading)
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<ProductBottomContainer> {
        override fun createFromParcel(parcel: Parcel): ProductBottomContainer {
            return ProductBottomContainer(parcel)
        }

        override fun newArray(size: Int): Array<ProductBottomContainer?> {
            return arrayOfNulls(size)
        }
    }
}
