package com.application.services.partner.epicentre.repo

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.network.GrowthCentreAPI
import com.application.services.partner.epicentre.network.model.GrowthCentreApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Growth centre summary and details calls; each goes through safeApiCall, so callers get a Result.
 */
class GrowthCentreRepo(
    private val service: GrowthCentreAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    suspend fun getGrowthCentreData(queryParams: Map<String, String>): Result<GrowthCentreApiResponse> =
        safeApiCall { service.getGrowthCentreData(queryParams) }

    suspend fun getGrowthCentreDetailsData(queryParams: Map<String, String>): Result<GrowthCentreApiResponse> =
        safeApiCall { service.getGrowthCentreDetailsData(queryParams) }
}
