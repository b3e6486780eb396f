/*
 * Holds a support widget option from JSON: display text, colour, icon, button and action type,
 * escalation subject, issue and sub-issue, ticket description and tag data. It is parcelled as
 * twelve values in constructor order: three nullable objects, each behind a 0/1 flag, and nine
 * strings written directly. createFromParcel must read them in that same order for the fields to
 * line up.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WidgetOption(
    @SerializedName("title")
    @Expose
    val supportText: SupportText?,

    @SerializedName("bgcolor")
    @Expose
    val bgColor: String?,

    @SerializedName("action_type")
    @Expose
    val actionType: String?,

    @SerializedName("icon")
    @Expose
    val iconHex: String?,

    @SerializedName("button_type")
    @Expose
    val buttonType: String?,

    @SerializedName("submit_text")
    val submitText: SupportText?,

    @SerializedName("subject")
    @Expose
    val escalationSubject: String?,

    @SerializedName("issue")
    @Expose
    val escalationIssue: String?,

    @SerializedName("subIssue")
    @Expose
    val escalationSubIssue: String?,

    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("ticket_description")
    @Expose
    val ticketDescription: String?,

    @SerializedName("tags_data")
    @Expose
    val tagsData: WidgetTagsData?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable object gets a flag before its body so the reader knows whether to call its
     * creator; strings need no flag since they carry null themselves.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (supportText == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            supportText.writeToParcel(out, flags)
        }
        out.writeString(bgColor)
        out.writeString(actionType)
        out.writeString(iconHex)
        out.writeString(buttonType)
        if (submitText == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            submitText.writeToParcel(out, flags)
        }
        out.writeString(escalationSubject)
        out.writeString(escalationIssue)
        out.writeString(escalationSubIssue)
        out.writeString(type)
        out.writeString(ticketDescription)
        if (tagsData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tagsData.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetOption> =
            object : Parcelable.Creator<WidgetOption> {
                override fun createFromParcel(parcel: Parcel): WidgetOption {
                    // Arguments are read in parameter order. The first two objects test flag == 0
                    // for null, while tagsData tests != 0 for present; both express the same rule
                    // written two ways.
                    return WidgetOption(
                        if (parcel.readInt() == 0) null else SupportText.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else SupportText.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) WidgetTagsData.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<WidgetOption?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
