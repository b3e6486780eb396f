/*
 * Describes the content of a dialog built from list snippets with an optional header and footer,
 * and flattens it into an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * the nested Creator reads them back in that same order to rebuild the object. Any change to one
 * side must be mirrored on the other, or every value read after the change will be misaligned.
 */
package com.application.services.uikit.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.genericFooter.SectionRenderer
import com.application.services.uikit.utils.genericHeader.GenericHeaderData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.io.Serializable

data class GenericDialogData(
    val id: String? = null,
    val curatedSnippets: List<ListItem>? = null,
    val cancellableOnOutsideTouch: Boolean = false,
    val footerData: SectionRenderer<*>? = null,
    val headerData: GenericHeaderData<*>? = null,
    val shouldOpenWithAnimation: Boolean = false,
    val bgConfigData: BgConfigData? = BgConfigData.createDefault(),
    val layoutConfigData: LayoutConfigData? = LayoutConfigData(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each snippet, the footer, the header and both config objects are written with
     * writeSerializable, so their runtime objects must implement Serializable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // A leading 0 marks a null list, otherwise 1 followed by the size and the items
        val snippets = curatedSnippets
        if (snippets == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(snippets.size)
            for (snippet in snippets) {
                // The cast throws if a list item does not implement Serializable, which aborts the
                // whole write.
                out.writeSerializable(snippet as Serializable)
            }
        }
        // Parcel has no boolean write here, so flags are stored as 1 or 0, and the reader treats
        // any non-zero value as true.
        out.writeInt(if (cancellableOnOutsideTouch) 1 else 0)
        out.writeSerializable(footerData)
        out.writeSerializable(headerData)
        out.writeInt(if (shouldOpenWithAnimation) 1 else 0)
        out.writeSerializable(bgConfigData)
        out.writeSerializable(layoutConfigData)
    }

    class Creator : Parcelable.Creator<GenericDialogData> {
        override fun createFromParcel(parcel: Parcel): GenericDialogData {
            return GenericDialogData(
                id = parcel.readString(),
                curatedSnippets = if (parcel.readInt() == 0) {
                    null
                } else {
                    // This reads the size written after the marker 1. For example, a size of 0
                    // yields an empty list rather than null, so the two cases stay distinct.
                    val size = parcel.readInt()
                    val list = ArrayList<ListItem>(size)
                    var index = 0
                    // The loop reads exactly size items, one readSerializable call per item, which
                    // keeps the following fields at the right position.
                    while (index != size) {
                        list.add(parcel.readSerializable() as ListItem)
                        index++
                    }
                    list
                },
                cancellableOnOutsideTouch = parcel.readInt() != 0,
                footerData = parcel.readSerializable() as SectionRenderer<*>?,
                headerData = parcel.readSerializable() as GenericHeaderData<*>?,
                shouldOpenWithAnimation = parcel.readInt() != 0,
                bgConfigData = parcel.readSerializable() as BgConfigData?,
                layoutConfigData = parcel.readSerializable() as LayoutConfigData?
            )
        }

        override fun newArray(size: Int): Array<GenericDialogData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form the Parcelable machinery looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GenericDialogData> = Creator()
    }
}
