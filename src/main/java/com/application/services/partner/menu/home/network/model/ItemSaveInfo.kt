/*
 * Gson maps the JSON keys "text" and "items" onto the mutable, nullable noticeText and noticeItems
 * properties.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ItemSaveInfo(
    @Expose
    @SerializedName("text")
    var noticeText: String?,
    @Expose
    @SerializedName("items")
    var noticeItems: List<String>?
)
