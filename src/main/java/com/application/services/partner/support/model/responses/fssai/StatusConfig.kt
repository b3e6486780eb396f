/*
 * Pairs an icon config with a text config to describe one status entry, and is used by both reply
 * models in the fssai package.
 */
package com.application.services.partner.support.model.responses.fssai

import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.TextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property textConfig is read from the JSON key text, so renaming the property does not change
 * the JSON it parses.
 */
data class StatusConfig(
    @Expose
    @SerializedName("icon")
    val icon: IconConfig?,
    @Expose
    @SerializedName("text")
    val textConfig: TextConfig?
)
