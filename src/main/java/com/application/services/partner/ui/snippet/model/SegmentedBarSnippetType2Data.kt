/*
 * A list item for a second segmented bar style, carrying an id, a list of segment items, layout
 * and background settings and an optional click action, which can be written to and restored from
 * a Parcel. Nested segment items go through their own CREATOR. The layout and background configs
 * use Java serialization, and the click action uses the generic Parcelable path. createFromParcel
 * reads in the same order writeToParcel writes: id, segments, layout, background, click action.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SegmentedBarSnippetType2Data(

    private val id: String? = null,

    val segments: List<SegmentedBarSnippetType2ItemData?>? = null,

    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    override var bgConfigData: BgConfigData = BgConfigData(),

    override val clickAction: ClickAction? = null

) : ListItem, LayoutConfigurable, BackgroundConfigurable, Parcelable, ClickActionProvider {
    /**
     * When id is null this falls back to the data-class hashCode. That hash covers every
     * constructor property, including the mutable layout and background configs, so the fallback
     * id changes whenever any of them changes.
     */
    fun getId(): String {
        return id ?: hashCode().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString handles null itself, so id needs no separate presence flag.
        parcel.writeString(id)
        // The list and each of its items are preceded by a 0/1 presence flag
        if (segments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(segments.size)
            for (segment in segments) {
                if (segment == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    segment.writeToParcel(parcel, flags)
                }
            }
        }
        // Both configs are non-null properties, so the matching readSerializable calls always get
        // an object to cast.
        parcel.writeSerializable(layoutConfigData)
        parcel.writeSerializable(bgConfigData)
        // writeParcelable stores the class name or a null marker. readParcelable then needs a
        // class loader that can resolve the concrete ClickAction type.
        parcel.writeParcelable(clickAction, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SegmentedBarSnippetType2Data> {
        override fun createFromParcel(parcel: Parcel): SegmentedBarSnippetType2Data {
            val id = parcel.readString()
            val segments = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SegmentedBarSnippetType2ItemData?>(size)
                repeat(size) {
                    list.add(
                        if (parcel.readInt() == 0) null
                        else SegmentedBarSnippetType2ItemData.CREATOR.createFromParcel(parcel)
                    )
                }
                list
            }
            // Named arguments are evaluated in the order they are written. The two
            // readSerializable calls and readParcelable therefore consume the parcel in the order
            // it was written.
            return SegmentedBarSnippetType2Data(
                id = id,
                segments = segments,
                layoutConfigData = parcel.readSerializable() as LayoutConfigData,
                bgConfigData = parcel.readSerializable() as BgConfigData,
                clickAction = parcel.readParcelable(
                    SegmentedBarSnippetType2Data::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<SegmentedBarSnippetType2Data?> {
            return arrayOfNulls(size)
        }
    }
}
