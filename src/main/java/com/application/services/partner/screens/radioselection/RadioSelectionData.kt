/*
 * Holds the content for RadioSelectionBottomSheet (title, items, button text and optional bottom
 * text) and writes it to and reads it from a Parcel so it can travel in fragment arguments.
 */
package com.application.services.partner.screens.radioselection

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.TextData

data class RadioSelectionData(
    val title: String?,
    val items: List<RadioSelectionItem>,
    val buttonText: String?,
    val bottomTextData: TextData? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order;
     * items are written inline after their count, without class names, so changing one side alone
     * breaks every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(buttonText)
        parcel.writeParcelable(bottomTextData, flags)
    }

    companion object CREATOR : Parcelable.Creator<RadioSelectionData> {
        /** The result key under which RadioSelectionBottomSheet returns the chosen item's value. */
        const val KEY_SELECTED_ITEM_DATA = "arg_radio_value"

        override fun createFromParcel(parcel: Parcel): RadioSelectionData {
            val title = parcel.readString()
            // The count read here sets how many items follow; an empty list writes 0 and reads
            // none.
            val size = parcel.readInt()
            val items = ArrayList<RadioSelectionItem>(size)
            for (i in 0 until size) {
                val item = RadioSelectionItem.createFromParcel(parcel)
                items.add(item)
            }
            val buttonText = parcel.readString()
            val bottomTextData = parcel.readParcelable<TextData>(RadioSelectionData::class.java.classLoader)
            return RadioSelectionData(title, items, buttonText, bottomTextData)
        }

        override fun newArray(size: Int): Array<RadioSelectionData?> {
            return arrayOfNulls(size)
        }
    }
}
