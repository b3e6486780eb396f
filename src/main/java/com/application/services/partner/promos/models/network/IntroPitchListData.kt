/*
 * Groups the pitch entries with a title and subtitle for IntroData's intro_header_info section.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only subtitle is a var, so it alone can be reassigned after parsing.
 */
data class IntroPitchListData(
    @Expose @SerializedName("info_list") val introPitchDataList: List<IntroPitchData>? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") var subtitle: String? = null
)
