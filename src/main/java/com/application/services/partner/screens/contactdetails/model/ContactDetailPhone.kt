/*
 * Holds one phone entry parsed by Gson: a code, a number, a numeric limit and placeholder text.
 * Each is null when its key is missing.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactDetailPhone(
    @Expose @SerializedName("code") val code: String?,
    @Expose @SerializedName("number") val number: String?,
    @Expose @SerializedName("limit") val limit: Int?,
    @Expose @SerializedName("placeholder") val placeholder: String?
) {
    override fun toString(): String {
        return "ContactDetailPhone(code=$code, number=$number, limit=$limit, placeholder=$placeholder)"
    }
}
