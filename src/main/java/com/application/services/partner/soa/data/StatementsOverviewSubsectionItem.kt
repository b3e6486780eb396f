/*
 * Gson model for one overview subsection row: a start text and end text, plus a colour string
 * applied to the end text.
 */
package com.application.services.partner.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StatementsOverviewSubsectionItem(
    @Expose
    @SerializedName("start_text")
    val startText: String?,
    @Expose
    @SerializedName("end_text")
    val endText: String?,
    @Expose
    @SerializedName("end_text_colour")
    val endTextColour: String?
)
