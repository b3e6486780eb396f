/*
 * Toggles a menu item's recommendation through the repository. On success it stores the returned
 * menu version, flips the item's isOpen flag and updates the curator. It then emits a scroll to
 * the "recommended" filter of the first filters row. The outcome is reported through
 * scrollPositionLiveData as loading, then as success or error carrying (0, position).
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.OrderType
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.renderer.FiltersListRVData
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun RestaurantMenuViewModel.ToggleItemRecommendationCoroutine(
    item: MenuItemRVData?,
    position: Int
) = viewModelScope.launch {

    // Loading is set before the null check, so a null item leaves the state at loading.
    scrollPositionLiveData.value = Resource.loading()
    item ?: return@launch
    val request = buildItemRequest(item)
    repository.toggleItemRecommendation(request)
        .onSuccess { response ->
            response?.menuVersion?.takeIf { it.isNotEmpty() }?.let {
                // Delivery items store the version under one key and every other kind uses the
                // single-serve key. A missing or empty version stores nothing.
                if (item.kind == OrderType.DELIVERY) {
                    PartnerSettings.putString("delivery_version", it)
                } else {
                    PartnerSettings.putString("delivery_single_serve_version", it)
                }
            }
            // A null isOpen counts as closed, so it becomes true.
            val newState = item.isOpen != true
            item.isOpen = newState
            dataCurator.updateItemRecommendation(item, newState)
            // Only the first filters row gets its selection refreshed
            run filters@{
                itemsLiveData.value?.data?.forEachIndexed { index, listItem ->
                    if (listItem is FiltersListRVData) {
                        // Switches to the main dispatcher for the scrollEvent write in
                        // UpdateMenuFilterCoroutine.
                        withContext(Dispatchers.Main) {
                            UpdateMenuFilterCoroutine(index, listItem, "recommended")
                        }
                        return@filters
                    }
                }
            }
            // Success carries 0 and the tapped position.
            scrollPositionLiveData.value = Resource.success(Pair(0, position))
        }
        .onFailure { error ->
            scrollPositionLiveData.value = Resource.error(
                error.message,
                Pair(0, position)
            )
        }
}
