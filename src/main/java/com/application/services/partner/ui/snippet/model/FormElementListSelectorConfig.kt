/*
 * Describes a list-selector form element: an id, a form key, the selectable inputs, and an
 * optional title and bottom text. It is parsed from JSON and passed around as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel share one field order (finalId, formKey, inputs,
 * title, bottomText) and must stay in step.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class FormElementListSelectorConfig(
    @Expose @SerializedName("final_id") val finalId: Int,
    @Expose @SerializedName("form_key") val formKey: String?,
    @Expose @SerializedName("inputs") val inputs: List<FormElementListSelectorInputConfig>?,
    @Expose @SerializedName("title") val title: TextConfig?,
    @Expose @SerializedName("bottom_text") val bottomText: TextConfig?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(finalId)
        // writeString takes null, so formKey needs no presence flag, and readString gives the null
        // back.
        parcel.writeString(formKey)
        // A null list writes only 0, while an empty list writes 1 and then size 0, so the reader
        // can tell the two apart. For example, two inputs write 1, 2, then each input's id and
        // text.
        if (inputs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inputs.size)
            for (input in inputs) {
                input.writeToParcel(parcel, flags)
            }
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (bottomText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomText.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormElementListSelectorConfig> {
        override fun createFromParcel(parcel: Parcel): FormElementListSelectorConfig {
            val finalId = parcel.readInt()
            val formKey = parcel.readString()
            val inputs: ArrayList<FormElementListSelectorInputConfig>?
            if (parcel.readInt() == 0) {
                inputs = null
            } else {
                val size = parcel.readInt()
                // Elements have no presence flag of their own, so the reader takes exactly size
                // entries back to back. It relies on each input reading back exactly what it
                // wrote.
                inputs = ArrayList(size)
                repeat(size) {
                    inputs.add(FormElementListSelectorInputConfig.CREATOR.createFromParcel(parcel))
                }
            }
            // The title checks for == 0 and bottomText checks for != 0, but both mean the same
            // thing: a nonzero flag means a TextConfig follows.
            val title = if (parcel.readInt() == 0) null else parcelableCreator<TextConfig>().createFromParcel(parcel)
            val bottomText = if (parcel.readInt() != 0) parcelableCreator<TextConfig>().createFromParcel(parcel) else null
            return FormElementListSelectorConfig(finalId, formKey, inputs, title, bottomText)
        }

        override fun newArray(size: Int): Array<FormElementListSelectorConfig?> {
            return arrayOfNulls(size)
        }
    }
}
