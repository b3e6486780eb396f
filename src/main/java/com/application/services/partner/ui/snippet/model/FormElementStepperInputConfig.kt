/*
 * Describes a stepper form element: an optional title, an id, a form key and min/max counts. It is
 * parsed from JSON and carried as a Parcelable. Only the title has a presence flag. The ints and
 * the string follow it in a fixed order that createFromParcel must mirror.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FormElementStepperInputConfig(
    @Expose @SerializedName("title") val title: TextConfig?,
    @Expose @SerializedName("final_id") val finalId: Int,
    @Expose @SerializedName("form_key") val formKey: String?,
    @Expose @SerializedName("min_count") val minCount: Int,
    @Expose @SerializedName("max_count") val maxCount: Int
): Parcelable {

    /**
     * The title comes first, so a missing title writes a single 0, and the next int written is
     * finalId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        parcel.writeInt(finalId)
        parcel.writeString(formKey)
        parcel.writeInt(minCount)
        parcel.writeInt(maxCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormElementStepperInputConfig> {
        override fun createFromParcel(parcel: Parcel): FormElementStepperInputConfig {
            // Arguments are evaluated left to right. When the title is absent, the flag read
            // returns 0 and the next readInt yields finalId. When the title is present, the
            // TextConfig creator reads its fields before finalId is read.
            return FormElementStepperInputConfig(
                if (parcel.readInt() == 0) null else parcelableCreator<TextConfig>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FormElementStepperInputConfig?> {
            return arrayOfNulls(size)
        }
    }
}
