/*
 * Carries a histogram bar's progress value, background color and list of progress colors, loaded
 * by Gson and moved across components as a Parcelable. writeToParcel and the Parcel constructor
 * share one layout: a 0/1 presence flag before each field, and for the list a count followed by
 * each ColorConfig's own payload.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class HistogramProgressBar(
    @SerializedName("progress")
    @Expose
    val progress: Int?,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorConfig?,

    @SerializedName("progress_colors")
    @Expose
    val progressColors: List<ColorConfig>?
) : Parcelable {
    /**
     * Reads in write order. For progress 40, no background and two colors, the stream is 1, 40, 0,
     * 1, 2, followed by two ColorConfig payloads.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<ColorConfig>(size).apply {
                repeat(size) { add(ColorConfig.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progress)
        }
        if (bgColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bgColor.writeToParcel(parcel, flags)
        }
        if (progressColors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size written here tells the reader how many ColorConfig entries to rebuild
            // before it stops.
            parcel.writeInt(progressColors.size)
            for (color in progressColors) {
                color.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistogramProgressBar> {
        override fun createFromParcel(parcel: Parcel): HistogramProgressBar {
            return HistogramProgressBar(parcel)
        }

        override fun newArray(size: Int): Array<HistogramProgressBar?> {
            return arrayOfNulls(size)
        }
    }

}
