/*
 * Holds the Gson-mapped settings for a timed progress display (a duration, two color configs and a
 * completion action) and carries them across Android Parcels. The fields are private, so other
 * code reads them only through toProgressData, which builds the uikit ProgressData with the colors
 * resolved to ints. The Parcel constructor and writeToParcel must keep the same field order,
 * because the stream holds no field names.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.ProgressData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProgressConfig(
    @SerializedName("duration_in_millis")
    @Expose
    private val durationInMillis: Long? = null,
    @SerializedName("progress_color")
    @Expose
    private val progressColor: ColorConfig? = null,
    @SerializedName("background_color")
    @Expose
    private val backgroundColor: ColorConfig? = null,
    @SerializedName("on_complete_action_data")
    @Expose
    private val onCompleteActionData: ClickActionData? = null
) : Parcelable {

    /**
     * Colors are resolved on each call, and 0 is passed whenever the chain yields null, including
     * when a color config is absent. The duration and action are passed through unchanged and may
     * be null.
     */
    fun toProgressData(): ProgressData {
        return ProgressData(
            durationInMillis,
            progressColor?.resolveColor() ?: 0,
            backgroundColor?.resolveColor() ?: 0,
            onCompleteActionData
        )
    }

    /**
     * Kotlin evaluates these arguments left to right, so each flag and value is read in the order
     * writeToParcel wrote it. Reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) ClickActionData.CREATOR.createFromParcel(parcel) else null
    )

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a duration of 500 with no colors or action writes 1, 500L, 0, 0, 0.
        if (durationInMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(durationInMillis)
        }
        if (progressColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progressColor.writeToParcel(parcel, flags)
        }
        if (backgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backgroundColor.writeToParcel(parcel, flags)
        }
        if (onCompleteActionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onCompleteActionData.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProgressConfig> {
        override fun createFromParcel(parcel: Parcel): ProgressConfig {
            return ProgressConfig(parcel)
        }

        override fun newArray(size: Int): Array<ProgressConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
