/*
 * One segment entry of the second bar style, pairing bar data with a list of texts shown below it
 * plus layout and background settings. Its Parcel write and read methods mirror each other. The
 * segment, layout and background values go through Java serialization, and each text goes through
 * the generic Parcelable path.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.snippet.SegmentedBarData
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData

data class SegmentedBarSnippetType2ItemData(

    val segment: SegmentedBarData? = null,

    val bottomTexts: List<TextData?>? = null,

    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    override var bgConfigData: BgConfigData = BgConfigData()

) : LayoutConfigurable, BackgroundConfigurable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written first and read back with a nullable cast, so a null segment round-trips as null.
        parcel.writeSerializable(segment)
        // The list is preceded by a 0/1 presence flag and its size
        if (bottomTexts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bottomTexts.size)
            // There is no per-item flag here, because writeParcelable marks a null text itself. A
            // list [t, null] writes 1, 2, then t's data and a null marker.
            for (text in bottomTexts) {
                parcel.writeParcelable(text, flags)
            }
        }
        parcel.writeSerializable(layoutConfigData)
        parcel.writeSerializable(bgConfigData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SegmentedBarSnippetType2ItemData> {
        override fun createFromParcel(parcel: Parcel): SegmentedBarSnippetType2ItemData {
            val segment = parcel.readSerializable() as SegmentedBarData?
            val bottomTexts = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TextData?>(size)
                repeat(size) {
                    // Uses this class's class loader to resolve each text's concrete class from
                    // the name that writeParcelable stored.
                    list.add(parcel.readParcelable(SegmentedBarSnippetType2ItemData::class.java.classLoader))
                }
                list
            }
            return SegmentedBarSnippetType2ItemData(
                segment = segment,
                bottomTexts = bottomTexts,
                layoutConfigData = parcel.readSerializable() as LayoutConfigData,
                bgConfigData = parcel.readSerializable() as BgConfigData
            )
        }

        override fun newArray(size: Int): Array<SegmentedBarSnippetType2ItemData?> {
            return arrayOfNulls(size)
        }
    }
}
