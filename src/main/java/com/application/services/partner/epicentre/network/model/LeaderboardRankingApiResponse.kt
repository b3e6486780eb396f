/*
 * Gson model for a leaderboard ranking response. It extends GenericSnippetResponse with a
 * get_params string and a refresh_config object, and both default to null.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeaderboardRankingApiResponse(

    @field:Expose @field:SerializedName("get_params")
    val getParams: String? = null,

    @field:Expose @field:SerializedName("refresh_config")
    val refreshConfig: RefreshPageConfig? = null


) : GenericSnippetResponse()
