/*
 * Has the same fields and JSON keys as EndDate, and describes the start of the range by key,
 * default value and default text.
 */
package com.application.services.partner.statistics.data.resops

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StartDate(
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
