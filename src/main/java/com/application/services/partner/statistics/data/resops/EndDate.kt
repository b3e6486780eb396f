/*
 * Describes the end of a date range by a key, a default value and a default display text, all as
 * optional strings.
 */
package com.application.services.partner.statistics.data.resops

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EndDate(
    @Expose
    @SerializedName("key")
    val key:String?,
    @Expose
    @SerializedName("default_value")
    val defaultValue:String?,
    @Expose
    @SerializedName("default_text")
    val defaultText:String?
)
