/*
 * Holds a stepper snippet's settings as read from JSON (optional title and bottom text, integer
 * min, max, default and step size, optional impression analytics and click action) and carries
 * them across Android Parcels. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order. Each nullable nested object is preceded by an int flag: 0 for null, 1 for
 * present.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.tables.BannerAnalyticsData

data class SnippetTypeStepperConfig(
        @SerializedName("title") @Expose val title: ZMTextConfig? = null,
        @SerializedName("bottom_text") @Expose val bottomText: ZMTextConfig? = null,
        @SerializedName("min_value") @Expose val minValue: Int,
        @SerializedName("max_value") @Expose val maxValue: Int,
        @SerializedName("default_value") @Expose val defaultValue: Int,
        @SerializedName("step_size") @Expose val stepSize: Int,
        @SerializedName("impression_event") @Expose val impressionEvent: BannerAnalyticsData? = null,
        @SerializedName("clickAction") @Expose val clickAction: ClickActionData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When title is null, only the 0 flag is written. Otherwise 1 is written, followed by the
        // text config's own fields, so the creator knows whether to build one.
        if (title == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            title.writeToParcel(dest, flags)
        }
        if (bottomText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bottomText.writeToParcel(dest, flags)
        }
        // The four ints are non-null, so they carry no flag. Their order (min, max, default, step)
        // must match the four readInt calls in the creator.
        dest.writeInt(minValue)
        dest.writeInt(maxValue)
        dest.writeInt(defaultValue)
        dest.writeInt(stepSize)
        // writeValue stores its own type tag, so null needs no extra flag here. The creator
        // reverses it with readValue and this class's class loader.
        dest.writeValue(impressionEvent)
        if (clickAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            clickAction.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SnippetTypeStepperConfig> {
        override fun createFromParcel(parcel: Parcel): SnippetTypeStepperConfig {
            // The arguments are positional, and each read consumes the parcel in write order.
            // Reordering either side shifts every later field onto the wrong value.
            return SnippetTypeStepperConfig(
                    if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readValue(SnippetTypeStepperConfig::class.java.classLoader) as BannerAnalyticsData?,
                    if (parcel.readInt() == 0) null else ClickActionData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SnippetTypeStepperConfig?> {
            return arrayOfNulls(size)
        }
    }
}
