/*
 * Holds the parsed JSON for a segmented bar snippet and copies it through a Parcel: optional top
 * and bottom containers, a list of items, and an inside-container flag. writeToParcel and
 * CREATOR.createFromParcel are a matched pair. Each reads back exactly the ints and nested objects
 * the other wrote, in the same order, so a field added to one must be added at the same position
 * in the other.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SegmentedBarSnippetType1Data(

    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null,

    @SerializedName("items")
    @Expose
    val items: List<SegmentedBarSnippetType1ItemData?>? = null,

    @SerializedName("inside_container")
    @Expose
    val insideContainer: Boolean? = null

) : BaseSnippetConfig(), Parcelable {

    /**
     * Writes the four fields in declaration order, and createFromParcel relies on that order when
     * it reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every nullable value is preceded by a 0/1 presence flag
        if (topContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topContainerData.writeToParcel(parcel, flags)
        }
        if (bottomContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomContainerData.writeToParcel(parcel, flags)
        }
        // A null list writes only 0. A list [A, null] writes 1, 2, 1, then A's own data, then 0.
        // An empty list writes 1, 0, so it stays distinct from null after a round trip.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // Uses two ints, presence then value. False becomes 1, 0; true becomes 1, 1; null becomes
        // 0.
        if (insideContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (insideContainer) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SegmentedBarSnippetType1Data> {
        override fun createFromParcel(parcel: Parcel): SegmentedBarSnippetType1Data {
            val topContainerData =
                if (parcel.readInt() == 0) null else TopContainerData.CREATOR.createFromParcel(parcel)
            val bottomContainerData =
                if (parcel.readInt() == 0) null else BottomContainerData.CREATOR.createFromParcel(parcel)
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SegmentedBarSnippetType1ItemData?>(size)
                repeat(size) {
                    list.add(
                        if (parcel.readInt() == 0) null
                        else SegmentedBarSnippetType1ItemData.CREATOR.createFromParcel(parcel)
                    )
                }
                list
            }
            // The second int is read only when the presence flag is nonzero, which mirrors the
            // two-int layout written above.
            val insideContainer = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return SegmentedBarSnippetType1Data(topContainerData, bottomContainerData, items, insideContainer)
        }

        /**
         * Returns an all-null array of the requested size, ready to be filled with instances of
         * this class.
         */
        override fun newArray(size: Int): Array<SegmentedBarSnippetType1Data?> {
            return arrayOfNulls(size)
        }
    }
}
