package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One piece of a price message: its text and its style ("bold" pieces are drawn bold).
 */
data class StylisedText(
    @Expose
    @SerializedName("text")
    val text: String?,
    @Expose
    @SerializedName("style")
    val style: String?
)
