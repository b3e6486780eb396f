/*
 * Carries the text and media URLs of a success screen as read by Gson, where each snake_case JSON
 * key maps to one nullable field that stays null when its key is missing.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NPSSuccessScreenData(
    @field:SerializedName("cta")
    @field:Expose
    val cta: String? = null,
    @field:SerializedName("icon_url")
    @field:Expose
    val iconUrl: String? = null,
    @field:SerializedName("anim_url")
    @field:Expose
    val animUrl: String? = null,
    @field:SerializedName("subtitle")
    @field:Expose
    val subtitle: String? = null,
    @field:SerializedName("title")
    @field:Expose
    val title: String? = null
)
