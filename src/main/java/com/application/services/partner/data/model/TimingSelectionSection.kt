/*
 * A titled group of TimingSelectOption entries, filled by Gson and parcelled for Android. The
 * nullable list and each nullable element are written with a 0/1 presence marker. The list also
 * carries its size, so the Parcel constructor can rebuild null entries in their original places.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimingSelectionSection(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("options") val timingSelectOptions: List<TimingSelectOption?>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TimingSelectionSection> {
        override fun createFromParcel(parcel: Parcel): TimingSelectionSection {
            return TimingSelectionSection(parcel)
        }

        override fun newArray(size: Int): Array<TimingSelectionSection?> {
            return arrayOfNulls(size)
        }
    }

    protected constructor(reader: Parcel) : this(
        title = reader.readString(),
        timingSelectOptions = reader.readInt().let { if (it == 0) null else ArrayList<TimingSelectOption?>().apply {
            // Reads the size once and then that many marker-plus-option entries; (0 until
            // n).count() is n for n >= 0 and 0 for a negative n.
            repeat((0 until reader.readInt()).count()) {
                add(reader.readInt().let { if (it == 0) null else TimingSelectOption.CREATOR.createFromParcel(reader) })
            } } }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(writer: Parcel, flags: Int) {
        writer.writeString(title)
        // Example: [a, null] writes 1, 2, 1, a's own fields, 0.
        timingSelectOptions?.let {
            writer.writeInt(1)
            writer.writeInt(it.size)
            it.forEach {
                it?.let {
                    writer.writeInt(1)
                    it.writeToParcel(writer, flags)
                } ?: run {
                    writer.writeInt(0)
                }
            }
        } ?: run {
            writer.writeInt(0)
        }
    }
}
