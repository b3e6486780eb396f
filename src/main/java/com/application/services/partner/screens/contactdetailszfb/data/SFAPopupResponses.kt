/*
 * Models a popup made of up to five SFAComponent parts: a title, a message, an image, and a
 * negative and a positive action, all filled by Gson from JSON. In a Parcel, each part is a 0/1
 * presence marker followed by that component's own fields when the marker is 1. The writer and the
 * inline reader in CREATOR must keep the same title, message, image, negative, positive order, or
 * parts would be read into the wrong slots.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SFAPopupResponses(
    @SerializedName("title") @Expose val title: SFAComponent?,
    @SerializedName("message") @Expose val message: SFAComponent?,
    @SerializedName("image") @Expose val image: SFAComponent?,
    @SerializedName("negative_action") @Expose val negativeAction: SFAComponent?,
    @SerializedName("positive_action") @Expose val positiveAction: SFAComponent?
) : Parcelable {

    /**
     * Writes the five parts one after another; with only a message set, the parcel holds 0, then 1
     * and the message's fields, then 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            message.writeToParcel(parcel, flags)
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if (negativeAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            negativeAction.writeToParcel(parcel, flags)
        }
        if (positiveAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            positiveAction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SFAPopupResponses> {
        /**
         * Builds the object directly from the parcel, since the class has no Parcel constructor.
         * Kotlin evaluates the arguments left to right, which keeps the reads in writing order.
         */
        override fun createFromParcel(parcel: Parcel): SFAPopupResponses? {
            return SFAPopupResponses(
                if (parcel.readInt() == 0) null else SFAComponent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SFAComponent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SFAComponent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SFAComponent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SFAComponent.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SFAPopupResponses?> {
            return arrayOfNulls(size)
        }
    }
}
