/*
 * Gson model for a bottom-sheet response that adds a non-null-typed click_action object to the
 * fields it inherits from GenericSnippetResponse.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EpicentreActivityBottomSheetResponse(

    @field:Expose @field:SerializedName("click_action")
    val clickAction: ClickActionData

) : GenericSnippetResponse()
