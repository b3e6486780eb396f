/*
 * Describes a colored information block: an optional header, a background ColorConfig and a list
 * of ZMTextConfig messages, each read from its snake_case JSON key.
 */
package com.application.services.partner.order.models

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InfoSection(
    @SerializedName("header_message")
    @Expose
    val headerMessage: String?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorConfig?,
    @SerializedName("info_messages")
    @Expose
    val infoMessages: List<ZMTextConfig>?
)
