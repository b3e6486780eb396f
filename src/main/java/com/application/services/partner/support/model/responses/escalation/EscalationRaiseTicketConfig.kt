/*
 * Carries the title, subtitle and button of a raise-ticket prompt from the JSON response, plus two
 * CharSequence fields that have no JSON key and can hold styled text. It is Parcelable, and the
 * Parcel constructor reads the fields in the order that writeToParcel writes them. It is a plain
 * class rather than a data class, so two instances are equal only if they are the same object.
 */
package com.application.services.partner.support.model.responses.escalation

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.application.services.partner.support.model.responses.SupportText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EscalationRaiseTicketConfig constructor(
        @Expose
        @SerializedName("title")
        val title: String?,
        @Expose
        @SerializedName("subtitle")
        val subtitle: String?,
        @Expose
        @SerializedName("text_button")
        val textButton: SupportText?,
        var parsedTitle: CharSequence?,
        var parsedSubtitle: CharSequence?
) : Parcelable {
    /**
     * The two CharSequence values are read with TextUtils.CHAR_SEQUENCE_CREATOR, the counterpart
     * of the TextUtils.writeToParcel calls below. This pair keeps Spanned styling that writeString
     * would drop, and it returns null when null was written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { SupportText.CREATOR.createFromParcel(parcel) },
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        if (textButton == null) out.writeInt(0)
        else {
            out.writeInt(1)
            textButton.writeToParcel(out, flags)
        }
        TextUtils.writeToParcel(parsedTitle, out, flags)
        TextUtils.writeToParcel(parsedSubtitle, out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EscalationRaiseTicketConfig> {
        override fun createFromParcel(parcel: Parcel): EscalationRaiseTicketConfig {
            return EscalationRaiseTicketConfig(parcel)
        }

        override fun newArray(size: Int): Array<EscalationRaiseTicketConfig?> {
            return arrayOfNulls(size)
        }
    }
}
