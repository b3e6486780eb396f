/*
 * Data of an email contact item, holding only the address under "email".
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactDetailEmail(
    @Expose
    @SerializedName("email")
    val email: String?
)
