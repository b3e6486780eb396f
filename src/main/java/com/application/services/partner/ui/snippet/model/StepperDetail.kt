/*
 * Holds a stepper's bounds, increment and current value as read from JSON, and flattens them into
 * a Parcel as four flag-prefixed ints in the order max, min, step, value.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StepperDetail(
    @SerializedName("max_step")
    @Expose
    val max: Int?,
    @SerializedName("min_step")
    @Expose
    val min: Int?,
    @SerializedName("step")
    @Expose
    val step: Int?,
    @SerializedName("value")
    @Expose
    val value: Int?
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, max = 10 writes 1 then 10, and max = null writes just 0.
        if (max == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(max)
        }
        if (min == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(min)
        }
        if (step == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(step)
        }
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepperDetail> = object : Parcelable.Creator<StepperDetail> {
            override fun createFromParcel(parcel: Parcel): StepperDetail {
                // Kotlin evaluates the arguments left to right, so each flag is read just before
                // its value and the pairs come back as max, min, step, value. Reordering the
                // parameters would require changing both sides. The last argument inverts the test
                // but still maps a 0 flag to null.
                return StepperDetail(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            // Supplies null-filled typed arrays for unparcelling arrays of this type.
            override fun newArray(size: Int): Array<StepperDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
