/*
 * Wraps one title string, read by Gson from title and null if absent.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RateMeetingTagConfig(
    @field:SerializedName("title")
    @field:Expose
    val title: String? = null
)
