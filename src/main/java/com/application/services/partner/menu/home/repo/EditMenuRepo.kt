/*
 * Repository contract for fetching item info suggestions and suggested descriptions. Both suspend
 * calls wrap their outcome in a Kotlin Result, and its success value may itself be null.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.menu.home.network.model.editmenu.ItemInfoSuggestionData
import com.application.services.partner.menu.home.network.request.SuggestedDescriptionRequest

import retrofit2.http.Query

interface EditMenuRepo {

    suspend fun getMenuItemInfoSuggestions(
        @Query("query") query: String,
        entityType: String
    ): Result<ItemInfoSuggestionData?>

    suspend fun getSuggestedDescription(
        request: SuggestedDescriptionRequest
    ): Result<ItemInfoSuggestionData?>
}
