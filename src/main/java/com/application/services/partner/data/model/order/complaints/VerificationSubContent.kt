/*
 * Detail block inside a VerificationContent, read by Gson from the subcontents key, holding a type
 * string, text lines and images.
 */
package com.application.services.partner.data.model.order.complaints

import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default, so a JSON key that is absent leaves it null.
 */
data class VerificationSubContent(
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("list_items")
    val listItems: List<ZMTextConfig>?,
    @Expose
    @SerializedName("media")
    val media: List<ZMImageConfig>?
)
