/*
 * Describes a radio-button group in a form: the final id and form key it reports under, its
 * options, and optional title and subtitle text configs. It is parsed from JSON and parcelled as
 * the int id, the key, a flagged and counted inline list of options, and then the two text configs
 * with their class names.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.TextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FormElementRadioSelectionData(
    @SerializedName("final_id")
    @Expose
    val finalId: Int,
    @Expose @SerializedName("form_key") val formKey: String?,
    @SerializedName("inputs")
    @Expose
    val inputs: List<FormElementRadioSelectionDataInput>?,
    @Expose @SerializedName("title") val title: TextConfig?,
    @Expose @SerializedName("subtitle") val subtitle: TextConfig?
) : Parcelable {
    /**
     * Flag 0 yields a null option list. Otherwise the next int gives how many options to read into
     * a mutable list; for example, 3 reads three options in order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else listOf<FormElementRadioSelectionDataInput>()
            .toMutableList().apply { parcel.readInt().apply { for (i in 0 until this) add(FormElementRadioSelectionDataInput.createFromParcel(parcel)) } },
        parcel.readParcelable(FormElementRadioSelectionData::class.java.classLoader),
        parcel.readParcelable(FormElementRadioSelectionData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(finalId)
            writeString(formKey)
            inputs.let {
                if (it == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    for (i in it)
                        i.writeToParcel(parcel, flags)
                }
            }
            // The text configs come after the list, so the reader must consume every option before
            // reading them.
            writeParcelable(title, flags)
            writeParcelable(subtitle, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormElementRadioSelectionData> {
        override fun createFromParcel(parcel: Parcel): FormElementRadioSelectionData {
            return FormElementRadioSelectionData(parcel)
        }

        override fun newArray(size: Int): Array<FormElementRadioSelectionData?> {
            return arrayOfNulls(size)
        }
    }
}
