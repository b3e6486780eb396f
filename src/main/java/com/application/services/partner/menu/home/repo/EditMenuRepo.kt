package com.application.services.partner.menu.home.repo

import com.application.services.partner.menu.home.network.model.editmenu.ItemInfoSuggestionData
import com.application.services.partner.menu.home.network.request.SuggestedDescriptionRequest

import retrofit2.http.Query

interface EditMenuRepo {

    suspend fun getMenuItemInfoSuggestions(
        @Query("query") query: String,
        entityType: String
    ): Result<ItemInfoSuggestionData?>

    /**
     * Both the Result and the outer value may be null, so callers handle two null levels.
     */
    suspend fun suggestDescription(
        request: SuggestedDescriptionRequest
    ): Result<ItemInfoSuggestionData?>?
}
