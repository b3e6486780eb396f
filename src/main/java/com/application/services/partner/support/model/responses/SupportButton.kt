/*
 * Describes one action button on a support screen, filled by Gson from the annotated JSON keys and
 * passed between Android components as a Parcelable. Two keys accept alternates, so JSON that uses
 * either action_type or type, or either action_link or link, lands in the same field. CREATOR
 * reads the parcel in the same order that writeToParcel writes it: a presence int and a nested
 * SupportText for the title, ten strings, the enabled flag, two strings, then the isEnabled flag.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SupportButton(
    @Expose @SerializedName("title") val supportText: SupportText?,
    @Expose @SerializedName("bgcolor") val bgColor: String?,
    @Expose @SerializedName(value = "action_type", alternate = ["type"]) val actionType: String?,
    @Expose @SerializedName(value = "action_link", alternate = ["link"]) val redirectUrl: String?,
    @Expose @SerializedName("redirect_link") val redirectLink: String?,
    @Expose @SerializedName("icon") val iconHex: String?,
    @Expose @SerializedName("subject") val escalationSubject: String?,
    @Expose @SerializedName("issue") val escalationIssue: String?,
    @Expose @SerializedName("subIssue") val escalationSubIssue: String?,
    @Expose @SerializedName("ticket_description") val ticketDescription: String?,
    @Expose @SerializedName("feedback_type") val feedbackType: String?,

    @Expose @SerializedName("enabled") val enabled: Boolean?,      // Flag for the enabling status of the button
    @Expose @SerializedName("category_id") val categoryId: String?,
    @Expose @SerializedName("value") val value: String?,
    @Expose @SerializedName("is_enabled") val isEnabled: Boolean?      // Flag for the enabling status of the button
): ListItem, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SupportButton> {
            override fun createFromParcel(parcel: Parcel): SupportButton {
                return SupportButton(
                    parcel.readInt().let {
                        // A 0 marker means there is no title. Otherwise the SupportText record
                        // written by its own writeToParcel follows immediately.
                        if (it == 0) null else SupportText.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                )
            }

            override fun newArray(size: Int): Array<SupportButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the title text when it is present. Otherwise it falls back to the data-class hashCode,
     * which is derived from every constructor property, so two buttons with identical fields share
     * an id.
     */
    val id: String
        get() = this.supportText?.textVal ?: this.hashCode().toString()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Inside apply, this refers to the Parcel, so the button's own properties need the
            // this@SupportButton qualifier.
            if(this@SupportButton.supportText == null) {
                writeInt(0)
            }else {
                writeInt(1)
                this@SupportButton.supportText.writeToParcel(this, flags)
            }
            writeString(this@SupportButton.bgColor)
            writeString(this@SupportButton.actionType)
            writeString(this@SupportButton.redirectUrl)
            writeString(this@SupportButton.redirectLink)
            writeString(this@SupportButton.iconHex)
            writeString(this@SupportButton.escalationSubject)
            writeString(this@SupportButton.escalationIssue)
            writeString(this@SupportButton.escalationSubIssue)
            writeString(this@SupportButton.ticketDescription)
            writeString(this@SupportButton.feedbackType)
            // Written after the ten strings and before categoryId to match the reader's positional
            // order. Moving any write without moving its matching read shifts every later field.
            if(this@SupportButton.enabled == null) {
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(this@SupportButton.enabled.let { if (it) 1 else 0 })
            }
            writeString(this@SupportButton.categoryId)
            writeString(this@SupportButton.value)
            if(this@SupportButton.isEnabled == null) {
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(this@SupportButton.isEnabled.let { if (it) 1 else 0 })
            }
        }
    }
}
