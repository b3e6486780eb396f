/*
 * Gson model for the selector response: a list of generic snippets under "results" and the page
 * title under "page_title". Each field is null when its key is missing.
 */
package com.application.services.partner.epicentre.meetingsTracker.data

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MeetingResSelectorResponse(
    @Expose @SerializedName("results")
    val results: List<GenericSnippetData>? = null,

    @Expose @SerializedName("page_title")
    val title: ZMTextConfig? =null,
)
