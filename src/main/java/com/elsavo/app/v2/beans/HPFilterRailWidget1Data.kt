/*
 * Describes a rail of filter items with separate styling for selected and unselected entries and
 * an optional auto-scroll setting, mapped by Gson from JSON. Each nullable field is parcelled in
 * declaration order behind an int flag of 0 for null or 1 for present, and createFromParcel
 * consumes the same sequence, so a field change is needed on both sides.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPFilterRailWidget1Data(
    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("SelectedConfig")
    val selectedConfig: HPFilterDataConfig? = null,
    @SerializedName("UnSelectedConfig")
    val unSelectedConfig: HPFilterDataConfig? = null,
    @SerializedName("Items")
    val sections: List<HPFilterRailWidgetItem>? = null,
    @SerializedName("AutoScrollEnabled")
    val autoScrollEnabled: Boolean? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(widgetId)
        when (selectedConfig) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                selectedConfig.writeToParcel(this, flags)
            }
        }
        when (unSelectedConfig) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                unSelectedConfig.writeToParcel(this, flags)
            }
        }
        // A non-null list is written as flag 1, then its size, then each item's parcel data; an
        // empty list gives 1 then 0, so it comes back as an empty list rather than null.
        when (sections) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(sections.size)
                sections.forEach { it.writeToParcel(this, flags) }
            }
        }
        // The Boolean takes two ints, the presence flag and then 1 for true or 0 for false; for
        // example false becomes 1, 0.
        when (autoScrollEnabled) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (autoScrollEnabled) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPFilterRailWidget1Data> = object : Parcelable.Creator<HPFilterRailWidget1Data> {
            // The list branch allocates an ArrayList sized by the stored count and reads exactly
            // that many items, and any nonzero value after a Boolean flag reads back as true.
            override fun createFromParcel(source: Parcel): HPFilterRailWidget1Data = HPFilterRailWidget1Data(
                source.readString(),
                source.readInt().let { if (it == 0) null else HPFilterDataConfig.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else HPFilterDataConfig.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<HPFilterRailWidgetItem>(size).apply { repeat(size) { add(HPFilterRailWidgetItem.CREATOR.createFromParcel(source)) } } } },
                source.readInt().let { if (it == 0) null else source.readInt() != 0 }
            )
            override fun newArray(size: Int): Array<HPFilterRailWidget1Data?> = arrayOfNulls(size)
        }
    }
}
