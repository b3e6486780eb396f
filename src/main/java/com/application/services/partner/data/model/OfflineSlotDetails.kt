/*
 * Holds an offline-slot section: a title text config, a list of possibly null Slot entries and a
 * background config. Gson fills it from JSON, and it travels between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields and flags in
 * the same order: title, slots, background. A change to one side without the other shifts every
 * later read.
 */
package com.application.services.partner.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfflineSlotDetails (
    @SerializedName("title") @Expose val title: ZMTextConfig?,
    @SerializedName("slots") @Expose val slots: List<Slot?>?,
    @SerializedName("background") @Expose val background: ZMBgConfig?
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (slots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. For example,
            // two slots with the second null write 1, 2, 1, <slot>, 0.
            parcel.writeInt(slots.size)
            for (slot in slots) {
                if (slot == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    slot.writeToParcel(parcel, flags)
                }
            }
        }
        if (background == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            background.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfflineSlotDetails> {
        override fun createFromParcel(parcel: Parcel): OfflineSlotDetails {
            // Reads the presence flag, then hands the parcel to ZMTextConfig's Creator, found
            // through parcelableCreator, to read its own fields.
            val title = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
            val slots = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Slot?>(size)
                var i = 0
                // Reads exactly size entries, each with its own null flag, in step with the
                // writer's loop.
                while (i != size) {
                    list.add(if (parcel.readInt() == 0) null else Slot.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            // Tests != 0 instead of == 0 with the same meaning: any nonzero flag means a
            // background follows.
            val background = if (parcel.readInt() != 0) parcelableCreator<ZMBgConfig>().createFromParcel(parcel) else null
            return OfflineSlotDetails(title, slots, background)
        }

        override fun newArray(size: Int): Array<OfflineSlotDetails?> {
            return arrayOfNulls(size)
        }
    }

}
