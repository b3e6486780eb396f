/*
 * Retrofit endpoints for item info suggestions: one GETs by query and entity type, the other POSTs
 * a request body for a suggested description. Both return ItemInfoSuggestionData inside a
 * Response, so callers check the HTTP status.
 */
package com.application.services.partner.menu.home.network

import com.application.services.partner.menu.home.network.model.editmenu.ItemInfoSuggestionData
import com.application.services.partner.menu.home.network.request.SuggestedDescriptionRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EditMenuAPI {

    /**
     * Retrofit drops a null query or entity type from the URL instead of sending it empty.
     */
    @GET("merchant-app/v3/menu/menu-suggestions")
    suspend fun getMenuItemInfoSuggestions(
        @Query("query") query: String?,
        @Query("entity_type") entityType: String?
    ): Response<ItemInfoSuggestionData>

    @POST("merchant-app/v3/menu/suggested-description")
    suspend fun getSuggestedDescription(@Body suggestedDescriptionRequest: SuggestedDescriptionRequest): Response<ItemInfoSuggestionData>

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
