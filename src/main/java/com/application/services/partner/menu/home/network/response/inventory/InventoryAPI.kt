/*
 * Retrofit endpoints for loading a restaurant's menu and inventory, fetching one item's stock
 * details and updating stock. Each is a suspend call that returns a Retrofit Response, so HTTP
 * error statuses come back for the caller to check rather than being thrown.
 */
package com.application.services.partner.menu.home.network.response.inventory

import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import com.application.services.partner.menu.home.network.model.StatusResponse
import com.application.services.partner.menu.home.network.response.MarkItemOutOfStockDetailsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InventoryAPI {

    /**
     * Retrofit leaves owner_mode out of the URL when it is null. This v3 call and getResInventory
     * both decode into the same InventoryResponse shape.
     */
    @GET("merchant-app/v3/menu/get")
    suspend fun getRestaurantMenuAsync(
        @Query("serviceRole") serviceRole: String,
        @Query("owner_mode") isLorvaBexModeEnabled: String?
    ): Response<InventoryResponse>

    @POST("merchant-app/v3/menu/update-stock")
    suspend fun toggleStockVisibilityAsync(
        @Body outOfStockRequest: OutOfStockRequest
    ): Response<StatusResponse>

    /**
     * Any null catalogue_id, serviceRole or res_id is dropped from the query string.
     */
    @GET("merchant-app/v3/menu/get-item-details")
    suspend fun getItemDetailsUIData(
        @Query("catalogue_id") catalogueId: String?,
        @Query("serviceRole") serviceRole: String?,
        @Query("res_id") resId: String?
    ): Response<MarkItemOutOfStockDetailsResponse>

    @GET("merchant-gw/app/menu/inventory/info")
    suspend fun getResInventoryInfo(
    ): Response<InventoryInfoResponse>

    @GET("merchant-gw/app/menu/inventory/get")
    suspend fun getResInventory(
        @Query("serviceRole") serviceRole: String
    ): Response<InventoryResponse>

    companion object {
        const val DEFAULT_CODE = 0
    }
}
