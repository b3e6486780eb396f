/*
 * Describes an alert with a title, message, image and positive action, filled by Gson and made
 * Parcelable. Each of the four nullable fields is written as an int flag, 0 for absent and 1 for
 * present, followed by the nested object's own parcel data when present. The Parcel constructor
 * reads them back in the same order, so the constructor and writeToParcel must change together.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AlertContact(
    @SerializedName("title")
    @Expose
    val title: SFAComponent?,
    @SerializedName("message")
    @Expose
    val message: SFAComponent?,
    @SerializedName("image")
    @Expose
    val image: AlertImage?,
    @SerializedName("positive_action")
    @Expose
    val positiveAction: AlertAction?
) : Parcelable {
    /**
     * Fields are read in the order title, message, image, positiveAction. A flag of 0 gives null
     * and reads nothing more for that field.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else SFAComponent.CREATOR.createFromParcel(source) },
        source.readInt().let { if (it == 0) null else SFAComponent.CREATOR.createFromParcel(source) },
        source.readInt().let { if (it == 0) null else AlertImage.CREATOR.createFromParcel(source) },
        source.readInt().let { if (it == 0) null else AlertAction.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (title == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // No size is written before the nested data, so the next field is read correctly only
            // if each nested creator consumes exactly what its writeToParcel wrote.
            title.writeToParcel(this, flags)
        }
        if (message == null) {
            writeInt(0)
        } else {
            writeInt(1)
            message.writeToParcel(this, flags)
        }
        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            image.writeToParcel(this, flags)
        }
        if (positiveAction == null) {
            writeInt(0)
        } else {
            writeInt(1)
            positiveAction.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertContact> = object : Parcelable.Creator<AlertContact> {
            override fun createFromParcel(source: Parcel): AlertContact = AlertContact(source)
            override fun newArray(size: Int): Array<AlertContact?> = arrayOfNulls(size)
        }
    }
}
