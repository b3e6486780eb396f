/*
 * Wraps a single nullable string that Gson reads from the "value" key.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TemplateValue(
    @Expose
    @SerializedName("value")
    val value: String?
)
