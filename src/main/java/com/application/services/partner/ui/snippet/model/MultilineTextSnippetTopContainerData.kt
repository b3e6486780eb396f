/*
 * Holds the top section of a multi-line text snippet: optional title and subtitle, a separator
 * below it, a list of generic snippet items and an image. Gson fills it from JSON, and
 * separatorConfig exposes the separator under a second name. writeToParcel writes the five fields
 * as presence flags plus data, with the item list also recording its size and a flag for each
 * element. createFromParcel reads everything back in the same order.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "image" maps to the property leftImage, so renaming the property does not change
 * the expected key. As a data class, equality and hashCode cover all five values, including the
 * item list.
 */
data class MultilineTextSnippetTopContainerData(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig?,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SeparatorConfig?,
    @SerializedName("items")
    @Expose
    val items: List<GenericSnippetData?>?,
    @SerializedName("image")
    @Expose
    val leftImage: ZMImageConfig?
) : BaseSnippetConfig(), Parcelable {

    /** The separator under the container (bottomSeparator). */
    val separatorConfig: SeparatorConfig?
        get() = bottomSeparator

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present);
    // the list additionally writes its size before the elements.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        if (bottomSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomSeparator.writeToParcel(parcel, flags)
        }
        // A null list is a single 0. Otherwise the writer emits 1, then the size, then 0 for each
        // null element or 1 plus data for each present one. For example, [null] is written as 1,
        // 1, 0.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        if (leftImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leftImage.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultilineTextSnippetTopContainerData> {
        override fun createFromParcel(parcel: Parcel): MultilineTextSnippetTopContainerData {
            val title = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
            val subtitle = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
            val bottomSeparator = if (parcel.readInt() == 0) null else SeparatorConfig.CREATOR.createFromParcel(parcel)
            val items: ArrayList<GenericSnippetData?>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                // The size is both the ArrayList capacity and the loop bound, so a size of 0
                // yields an empty list rather than null. A negative size makes ArrayList throw
                // IllegalArgumentException.
                val size = parcel.readInt()
                items = ArrayList(size)
                var index = 0
                while (index != size) {
                    items.add(if (parcel.readInt() == 0) null else GenericSnippetData.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            // The image is read last because writeToParcel writes it last, and any non-zero flag
            // means an image follows.
            val leftImage = if (parcel.readInt() != 0) parcelableCreator<ZMImageConfig>().createFromParcel(parcel) else null
            return MultilineTextSnippetTopContainerData(title, subtitle, bottomSeparator, items, leftImage)
        }

        override fun newArray(size: Int): Array<MultilineTextSnippetTopContainerData?> {
            return arrayOfNulls(size)
        }
    }
}
