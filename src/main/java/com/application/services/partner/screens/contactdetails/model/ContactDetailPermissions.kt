/*
 * Data of a view-permissions item: whether viewing is allowed, read from the key "view", and its
 * title.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactDetailPermissions(
    @Expose
    @SerializedName("view")
    val isViewable: Boolean?,
    @Expose
    @SerializedName("title")
    val title: String?
)
