/*
 * Gson model for a settings pill, where @SerializedName maps JSON keys onto properties, including
 * top_tag_text into topTagText and tag into a ZMTextConfig.
 */
package com.application.services.partner.data

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing JSON key leaves that property null.
 */
data class SettingsPillData(
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("icon")
    val icon: String?,
    @Expose
    @SerializedName("deeplink")
    val deeplink: String?,
    @Expose
    @SerializedName("top_tag_text")
    val topTagText: String?,
    @Expose
    @SerializedName("tag")
    val tag: ZMTextConfig?,
)
