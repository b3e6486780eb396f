/*
 * One contact-details section as Gson reads it: a heading, a short heading, an editable flag and a
 * list of items. Any of these is null when its key is absent.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactDetail(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("short_title")
    val shortTitle: String?,
    @Expose
    @SerializedName("is_editable")
    val isEditable: Boolean?,
    @Expose
    @SerializedName("details")
    val details: List<ContactDetailsItem>?,
)
