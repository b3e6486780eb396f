/*
 * Carries a header, a description and an optional SupportButton read from JSON by Gson, and turns
 * them into an Android Parcel and back. The Parcel holds header, description, an int flag (0 for
 * no button, 1 for a button) and, when the flag is 1, the button's own fields. The Parcel
 * constructor reads in exactly that order, so the two must always change together.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccordionItem(
    @Expose
    @SerializedName("header")
    val header:String?,
    @Expose
    @SerializedName("description")
    val description:String?,
    @Expose
    @SerializedName("action")
    val actionButton: SupportButton?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else SupportButton.CREATOR.createFromParcel(parcel) }

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(description)
        if (actionButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionButton.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<AccordionItem> {
        override fun createFromParcel(parcel: Parcel): AccordionItem = AccordionItem(parcel)
        override fun newArray(size: Int): Array<AccordionItem?> = arrayOfNulls(size)
    }
}
