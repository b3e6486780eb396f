/*
 * Gson model for the form-data response that adds an optional bottom button, read from the
 * "bottom_button" key, to what GenericSnippetResponse carries.
 */
package com.application.services.partner.epicentre.meetingsTracker.data

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddMeetingsApiResponse(
    @Expose @SerializedName("bottom_button")
    val bottomButtonData: ZMButtonConfig? = null
) : GenericSnippetResponse()
