/*
 * Carries one optional default date string, read by Gson from "default_date".
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZMDateConfig(
    @Expose
    @SerializedName("default_date")
    val defaultDate: String? = null,
) {
}
