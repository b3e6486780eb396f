/*
 * One selectable timing choice: a slug, display texts and an optional cap on custom days, filled
 * by Gson and parcelled for Android. Its Parcel layout is slug, displayText, a presence marker
 * with the optional day cap, displaySubText and reminderDisplayText. writeToParcel writes them and
 * the Parcel constructor reads them back in that order.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills displaySubText from either the displayMsg or the displaySubText key.
 */
class TimingSelectOption(
    @Expose @SerializedName("slug") val slug: String?,
    @Expose @SerializedName("displayText") val displayText: String?,
    @Expose @SerializedName("maxCustomDaysAllowed") val maxCustomDaysAllowed: Int?,
    @Expose @SerializedName("displayMsg", alternate = ["displaySubText"]) val displaySubText: String?,
    @Expose @SerializedName("reminderDisplayText") val reminderDisplayText: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TimingSelectOption> {
        override fun createFromParcel(parcel: Parcel): TimingSelectOption {
            return TimingSelectOption(parcel)
        }

        override fun newArray(size: Int): Array<TimingSelectOption?> {
            return arrayOfNulls(size)
        }
    }

    protected constructor(reader: Parcel) : this(
        slug = reader.readString(),
        displayText = reader.readString(),
        maxCustomDaysAllowed = reader.readInt().let { if (it == 0) null else reader.readInt() },
        displaySubText = reader.readString(),
        reminderDisplayText = reader.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(writer: Parcel, flags: Int) {
        writer.writeString(slug)
        writer.writeString(displayText)
        // Example: a cap of 0 writes 1,0 and reads back as 0, while null writes just 0 and reads
        // back as null.
        maxCustomDaysAllowed?.let {
            writer.writeInt(1)
            writer.writeInt(it)
        } ?: run {
            writer.writeInt(0)
        }
        writer.writeString(displaySubText)
        writer.writeString(reminderDisplayText)
    }
}
