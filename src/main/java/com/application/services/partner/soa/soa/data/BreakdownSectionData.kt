/*
 * Gson maps a JSON object into an optional title text configuration and an optional list of
 * SectionItem entries.
 */
package com.application.services.partner.soa.soa.data

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BreakdownSectionData(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,

    @SerializedName("sections")
    @Expose
    val sections: List<SectionItem>?
)
