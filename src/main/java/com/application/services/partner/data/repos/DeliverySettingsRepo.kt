/*
 * Wraps delivery-settings API calls so each returns a Result built by the inherited safeApiCall,
 * with the dispatcher handed to BaseRepo (Dispatchers.IO by default). The Map overload of
 * getDeliverySettings forwards to getAdminBottomSheetConfig, so both reach the same endpoint.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.deliverysettings.DeliverySettingsResponse
import com.application.services.partner.network.DeliverySettingsAPI
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DeliverySettingsRepo(
    service: DeliverySettingsAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepo(
    coroutineDispatcher,
) {
    private val api = service

    /**
     * The query map goes to the API unchanged.
     */
    suspend fun getAdminBottomSheetConfig(
        queryMap: Map<String, String>,
    ): Result<DeliverySettingsResponse> =
        safeApiCall { api.getAdminBottomSheetConfig(queryMap) }

    /**
     * Kotlin picks this overload for a String argument and the Map overload otherwise; the String
     * is passed to getDeliverySettingsList.
     */
    suspend fun getDeliverySettings(map: String): Result<GenericSnippetResponse> =
        safeApiCall { api.getDeliverySettingsList(map) }

    /** The delivery settings sheet's config for the given query (the admin toggle-off sheet's form). */
    suspend fun getDeliverySettings(headers: Map<String, String>): Result<DeliverySettingsResponse> =
        getAdminBottomSheetConfig(headers)

    /**
     * Sends the map through the API's toggleAdminStatus call.
     */
    suspend fun updateDeliverySettings(
        map: Map<String, String>,
    ): Result<BaseResponse> =
        safeApiCall { api.toggleAdminStatus(map) }
}
