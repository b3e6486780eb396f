/*
 * Models one contact details entry with a type and an identifier, and @JsonAdapter makes Gson
 * parse it with ContactDetailDeserializer. The untyped data field is declared outside the
 * constructor, so equals, hashCode and copy ignore it.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ContactDetailDeserializer::class)
data class ContactDetailsItem(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("identifier") val identifier: String?
) {
    @Expose
    @SerializedName("data")
    var data: Any? = null

    override fun toString(): String {
        return "ContactDetailsItem(type=$type, identifier=$identifier)"
    }

    companion object
}
