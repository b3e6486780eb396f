/*
 * Sends an out-of-stock update for a sub-category and reports it through itemStockUpdateLiveData.
 * It posts loading first, then either success with the server message or error with the failure
 * message. Both results carry (groupPosition, 0, ("SUB_CATEGORY", status)).
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import kotlinx.coroutines.launch

internal fun RestaurantMenuViewModel.UpdateSubCategoryVisibilityCoroutine(
    actionData: OutOfStockRequest,
    groupPosition: Int,
    status: Boolean
) {
    viewModelScope.launch {
        itemStockUpdateLiveData.value = Resource.loading()
        // On success, refreshEvent fires before the success state is set.
        repository.updateMenu(actionData)
            .onSuccess { response ->
                refreshEvent.value = true
                itemStockUpdateLiveData.value = Resource.success(
                    Triple(groupPosition, 0, Pair("SUB_CATEGORY", status)),
                    response?.message
                )
            }
            .onFailure { error ->
                itemStockUpdateLiveData.value = Resource.error(
                    error.message,
                    Triple(groupPosition, 0, Pair("SUB_CATEGORY", status))
                )
            }
    }
}
