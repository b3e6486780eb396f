/*
 * Holds a list of option text configs from the JSON key "options", plus an itemPos, which has no
 * SerializedName or Expose annotation. buildTitleList turns the options into TitleData entries
 * with extra vertical padding. The parcel format is a presence flag, then the list size, then a
 * flag and a ZMTextConfig for each element, and finally a flagged itemPos. createFromParcel reads
 * these back in the same order.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * itemPos is a var marked JvmField, so it can be set after construction and is seen from Java as a
 * plain field.
 */
class ShowMoreOptionsAction(
        @SerializedName("options")
        @Expose
        val options: List<ZMTextConfig?>? = null,
        @JvmField
        var itemPos: Int? = null
): Parcelable {

    /**
     * Returns null when options is null. Otherwise each element becomes exactly one TitleData, and
     * a null option gives a TitleData with a null title. For example, three options, one of them
     * null, yield three entries.
     */
    fun buildTitleList(): ArrayList<TitleData>? {
        return options?.mapTo(ArrayList<TitleData>()) { it ->
            val data: TextData? = it?.toTextData()?.apply {
                // extra vertical padding around each option
                layoutConfigData = LayoutConfigData.getPaddings().apply {
                    // These are dimension resource IDs, not pixel values, so whatever reads
                    // layoutConfigData must resolve them.
                    paddingTop = R.dimen.sushi_spacing_extra
                    paddingBottom = R.dimen.sushi_spacing_extra
                }
            }
            TitleData(title = data)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A leading 0 means the list is null. A 1 is followed by the size, so an empty list
            // (1,0) stays distinct from null.
            options.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    val localIterator = it.iterator()
                    writeInt(1)
                    writeInt(it.size)
                    while (localIterator.hasNext()) {
                        val mResultString = localIterator.next()
                        if (mResultString == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            // Inside apply, this is the parcel, so each option writes its own
                            // fields inline after its flag.
                            mResultString.writeToParcel(this, flags)
                        }
                    }
                }
            }
        }
        if (itemPos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemPos!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShowMoreOptionsAction> {
        override fun createFromParcel(parcel: Parcel): ShowMoreOptionsAction {
            // The outer flag read here pairs with the first writeInt in writeToParcel.
            val parcelableList = parcel.readInt()
            val parcelableList1: ArrayList<ZMTextConfig?>?
            if (parcelableList != 0) {
                val size = parcel.readInt()
                parcelableList1 = ArrayList<ZMTextConfig?>(size)
                for (i in 0 until size) {
                    // parcelableCreator looks up ZMTextConfig's Parcelable creator, which reads
                    // the element that follows a flag of 1.
                    parcelableList1.add(if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel))
                }
            } else {
                parcelableList1 = null
            }
            // The itemPos flag is read only after the whole list, matching the write order.
            return ShowMoreOptionsAction(
                    parcelableList1,
                    if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<ShowMoreOptionsAction?> {
            return arrayOfNulls(size)
        }
    }
}
