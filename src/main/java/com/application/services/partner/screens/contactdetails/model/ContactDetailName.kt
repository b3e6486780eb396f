/*
 * Data of a name contact item, holding only the name string.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactDetailName(
    @Expose
    @SerializedName("name")
    val name: String?
)
