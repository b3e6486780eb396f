/*
 * Holds a title and a list of tag strings, each read by Gson and null if absent.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NPSTag(
    @field:SerializedName("tags")
    @field:Expose
    val tags: List<String>? = null,
    @field:SerializedName("title")
    @field:Expose
    val title: String? = null
)
