/*
 * Top-level Gson model for a contact details reply: an editable flag, banner text and a list of
 * contact details, all nullable. Its toString prints the list under the label data.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactDetailResponse(
        @Expose @SerializedName("is_editable") val isEditable: Boolean?,
        @Expose @SerializedName("banner_text") val bannerText: String?,
        @Expose @SerializedName("contact_details") val contactDetails: List<ContactDetail>?
) {
    override fun toString(): String {
        return "ContactDetailResponse(isEditable=$isEditable, bannerText=$bannerText, data=$contactDetails)"
    }
}
