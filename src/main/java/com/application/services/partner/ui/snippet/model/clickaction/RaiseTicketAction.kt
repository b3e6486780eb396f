/*
 * Carries the details for raising a ticket as five nullable strings: option id, issue, sub-issue,
 * subject and description. Gson fills them from JSON, and they travel through a Parcel in a fixed
 * order that writeToParcel and createFromParcel must share.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RaiseTicketAction(
    @SerializedName("option_id")
    @Expose
    val optionId: String? = null,
    @SerializedName("issue")
    @Expose
    val issue: String? = null,
    @SerializedName("sub_issue")
    @Expose
    val subIssue: String? = null,
    @SerializedName("subject")
    @Expose
    val subject: String? = null,
    @SerializedName("description")
    @Expose
    val description: String? = null
): Parcelable {

    /**
     * writeString accepts null and readString gives it back, so absent fields survive the round
     * trip without presence flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionId)
        parcel.writeString(issue)
        parcel.writeString(subIssue)
        parcel.writeString(subject)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RaiseTicketAction> {
        /**
         * The constructor arguments are positional, so each readString fills the property written
         * at that same position.
         */
        override fun createFromParcel(parcel: Parcel): RaiseTicketAction {
            return RaiseTicketAction(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RaiseTicketAction?> {
            return arrayOfNulls(size)
        }
    }
}
