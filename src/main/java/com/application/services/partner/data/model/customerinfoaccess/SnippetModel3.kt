/*
 * Holds a title and a list of point strings, both read by Gson from JSON.
 */
package com.application.services.partner.data.model.customerinfoaccess

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SnippetModel3(
    @Expose @SerializedName("points")
    val points: List<String>? = null,
    @Expose @SerializedName("title")
    val title: String? = null
)
