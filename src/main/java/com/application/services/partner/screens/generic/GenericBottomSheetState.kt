/*
 * Parcelable snapshot of what the generic bottom sheet shows, passed in through the fragment
 * arguments and read back in GenericBottomSheet.onCreate. The parcel constructor must read fields
 * in exactly the order writeToParcel writes them. Nullable values that cannot be written as null
 * directly are preceded by a presence int.
 */
package com.application.services.partner.screens.generic

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.uikit.utils.genericFooter.SectionRenderer
import com.application.services.uikit.utils.genericHeader.GenericHeaderData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.io.Serializable
import java.util.ArrayList

data class GenericBottomSheetState(
    val id: String? = null,
    val dismissible: Boolean? = true,
    val uiList: List<ListItem>? = emptyList(),
    val genericHeader: GenericHeaderData<*>? = null,
    val genericFooter: SectionRenderer<*>? = null,
    val background: ColorConfig? = null
) : Parcelable {

    /**
     * Decoding works field by field. The nullable Boolean arrives as a presence int followed by
     * its value: null is 0; true is 1, 1; false is 1, 0. The list arrives as a presence int, then
     * its size, then that many serialized items.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ListItem>(size).apply {
                repeat(size) {
                    // Each item is read back as a Serializable and cast to ListItem, so items come
                    // back as copies rather than the original instances.
                    add(parcel.readSerializable() as ListItem)
                }
            }
        },
        parcel.readSerializable() as GenericHeaderData<*>?,
        parcel.readSerializable() as SectionRenderer<*>?,
        if (parcel.readInt() != 0) ColorConfig.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Example: a state with id "a", dismissible false, two list items and no background writes
     * "a", 1, 0, 1, 2, item, item, header, footer, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            if (dismissible == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (dismissible) 1 else 0)
            }
            if (uiList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(uiList.size)
                uiList.forEach {
                    // Every list item must also implement Serializable, or this cast throws while
                    // the state is being parcelled.
                    writeSerializable(it as Serializable)
                }
            }
            // Header and footer are written with writeSerializable, which also accepts null, so
            // they need no presence int.
            writeSerializable(genericHeader)
            writeSerializable(genericFooter)
            if (background == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // ColorConfig writes itself after the presence int, and the parcel constructor
                // reads it back through ColorConfig.CREATOR.
                background.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericBottomSheetState> {
        override fun createFromParcel(parcel: Parcel): GenericBottomSheetState {
            return GenericBottomSheetState(parcel)
        }

        override fun newArray(size: Int): Array<GenericBottomSheetState?> {
            return arrayOfNulls(size)
        }
    }
}
