/*
 * Describes a dispute status row parsed by Gson, with text configs for its left and right sides
 * and a background config; each part stays null when its key is absent.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DisputeStatus(
    @SerializedName("left_text")
    @Expose
    val leftText: ZMTextConfig?,
    @SerializedName("right_text")
    @Expose
    val rightText: ZMTextConfig?,
    @SerializedName("background")
    @Expose
    val background: ZMBgConfig?
)
