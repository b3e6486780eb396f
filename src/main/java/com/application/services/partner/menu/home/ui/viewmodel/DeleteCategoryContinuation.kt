/*
 * Sends a catalogue upload request with one category id, tagged "CATEGORY", through the view
 * model's repository. It reports on categoryEvent: loading first, then success with the category
 * or an error with the failure message.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.OrderType2 as MenuServiceType
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData

private suspend fun RestaurantMenuViewModel.deleteCategory(
    category: MenuCategoryRVData
) {
    categoryEvent.value = Resource.loading()
    // A category whose serviceRole is null is sent as DELIVERY.
    val categoryResult = menuRepository.uploadCatalogue(
        buildMenuRequest(
            arrayListOf(category.categoryId),
            category.serviceRole ?: MenuServiceType.DELIVERY,
            "CATEGORY"
        )
    )

    categoryResult.onSuccess {
        categoryEvent.value = Resource.success(category)
    }
    categoryResult.onFailure { error ->
        categoryEvent.value = Resource.error(error.message)
    }

}
