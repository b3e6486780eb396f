/*
 * Flips an item's recommended flag through the repository and reports loading, then success or
 * error, on recommendationLiveData, each result paired with the row's position. On success it
 * saves any non-empty returned menu version under a key picked by the item's kind, inverts the
 * row's flag and mirrors it to newItem's isOpen.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.ui.model.ActionsRVData
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.viewmodel.MenuBaseViewModel
import com.application.services.partner.utils.AppPreferences2

internal suspend inline fun EditCatalogueViewModel.toggleItemRecommendation(
    menuItem: MenuItemRVData, listItem: ActionsRVData, position: Int
) {
    recommendationLiveData.postValue(Resource.loading(null))
    val result = repository.toggleItemRecommendation(buildItemRequest(menuItem))
    if (result.isSuccess) result.getOrThrow().let {
        if (menuItem.kind == OrderType2.DELIVERY) {
            if (it?.menuVersion.isNullOrEmpty().not()) AppPreferences2.putString(
                "delivery_version", it?.menuVersion.orEmpty()
            )
        } else {
            if (it?.menuVersion.isNullOrEmpty().not()) AppPreferences2.putString(
                "delivery_single_serve_version", it?.menuVersion.orEmpty()
            )
        }
        // A null isRecommended counts as not true, so it becomes true, while true becomes false.
        listItem.isRecommended = listItem.isRecommended != true
        this.newItem?.isOpen = listItem.isRecommended
        recommendationLiveData.postValue(
            Resource.success(Pair(position, listItem))
        )
    }
    // On failure the row is sent back unchanged, along with the error message.
    result.exceptionOrNull()?.let { error ->
        recommendationLiveData.postValue(
            Resource.error(error.message, Pair(position, listItem))
        )
    }
}
