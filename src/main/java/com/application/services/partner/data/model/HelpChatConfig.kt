/*
 * Gson model holding one optional button config from the right_button key, left null when that key
 * is absent.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HelpChatConfig(
    @Expose
    @SerializedName("right_button")
    val rightButton: ZMButtonConfig?
)
