/*
 * Drives a LiveData builder for restaurant details. It emits loading, fetches by id, then saves
 * the config before emitting success, or emits an error carrying the failure's message, which may
 * be null.
 */
package com.application.services.partner.utils

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.Restaurant

internal class FetchResDetailsLiveDataCoroutine(
    private val resId: String
) {
    suspend fun invoke(scope: LiveDataScope<Resource<Restaurant>>) {
        scope.emit(Resource.loading())
        val resultRes = ConfigManager.configsRepo.fetchResDetails(resId)
        resultRes.onSuccess {
            ConfigManager.saveRestaurantConfig(it)
            scope.emit(Resource.success(it))
        }
        resultRes.onFailure {
            scope.emit(Resource.error(it.message))
        }
    }
}
