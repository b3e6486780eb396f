/*
 * Gson model for a date-time snippet: a date config plus an optional checkbox config.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DateTimeSnippetType1(
    @Expose @SerializedName("date") private val date: ZMDateConfig?,
    @Expose @SerializedName("checkbox") val checkbox: DateTimeSnippetType1CheckboxConfig? = null
)
