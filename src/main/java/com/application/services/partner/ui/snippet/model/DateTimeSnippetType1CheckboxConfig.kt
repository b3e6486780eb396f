/*
 * Gson model for a date-time snippet checkbox that pairs its title text with an identifier
 * wrapper; every field defaults to null, and it is not Parcelable.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DateTimeSnippetType1CheckboxConfig(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,
    @SerializedName("identifier")
    @Expose
    val identifier: DateTimeSnippetType1CheckboxIdentifierConfig? = null
)
