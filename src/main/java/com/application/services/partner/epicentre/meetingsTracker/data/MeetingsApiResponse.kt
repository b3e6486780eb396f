/*
 * Gson model for the meetings list response that adds optional floating action button data, read
 * from "fab_data", to the fields of GenericSnippetResponse.
 */
package com.application.services.partner.epicentre.meetingsTracker.data

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.ui.snippet.model.ZMFabConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MeetingsApiResponse(
    @Expose @SerializedName("fab_data")
    val buttonData: ZMFabConfig? = null
) : GenericSnippetResponse()
