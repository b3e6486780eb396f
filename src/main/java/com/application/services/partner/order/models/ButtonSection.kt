/*
 * Maps the JSON key actionable to the ZMTextConfig actionText, plus an optional show_separator
 * flag; both are null when their keys are missing.
 */
package com.application.services.partner.order.models

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ButtonSection(
    @Expose
    @SerializedName("actionable")
    val actionText: ZMTextConfig?,

    @Expose
    @SerializedName("show_separator")
    val showSeparator: Boolean?
)
