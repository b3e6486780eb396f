/*
 * Represents one radio option with an int id, a title, a subtitle and an optional list of
 * snippets, parsed from JSON and parcelled in field order. Unlike the options in a radio group,
 * the snippets are written with writeParcelable, so each one carries its class name and is rebuilt
 * through its own creator.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.SnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FormElementRadioSelectionDataInput(
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,
    @SerializedName("snippets")
    @Expose
    val snippets: List<SnippetData>?
) : Parcelable {
    /**
     * Every snippet read back is asserted non-null, so the written list must not contain null
     * elements. The list itself may be null, which is signalled by flag 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else listOf<SnippetData>()
            .toMutableList().apply { parcel.readInt().apply { for (i in 0 until this) add(parcel.readParcelable(FormElementRadioSelectionDataInput::class.java.classLoader)!!) } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(title)
            writeString(subtitle)
            snippets.let {
                if (it == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    for (i in it)
                        // Snippets are written after the count; for example, flag 1, count 2, then
                        // two tagged snippets.
                        writeParcelable(i, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormElementRadioSelectionDataInput> {
        override fun createFromParcel(parcel: Parcel): FormElementRadioSelectionDataInput {
            return FormElementRadioSelectionDataInput(parcel)
        }

        override fun newArray(size: Int): Array<FormElementRadioSelectionDataInput?> {
            return arrayOfNulls(size)
        }
    }
}
