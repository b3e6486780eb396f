/*
 * Groups MoreSubSection entries under a nullable title; the JSON key sub_sections maps to the
 * subsections property.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MoreSection(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("sub_sections")
    @Expose
    val subsections: List<MoreSubSection>?
)
