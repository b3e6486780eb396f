/*
 * Loads the menu for one restaurant, item and type from the repository. It combines the returned
 * catalogues with the linked item currently held in menuSecondaryInfoLiveData into a coverage
 * model. It then publishes either success or the failure message to the LiveData the caller passed
 * in.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.network.model.MenuItemInfoCoverageDataCuratorModel

suspend fun RestaurantMenuViewModel.getMenuItemInfoCoverageDetails(restaurantId: String?, itemId: String, type: String?, coverageDetailsLiveData: MutableLiveData<Resource<MenuItemInfoCoverageDataCuratorModel>>
) {
    var type = type
    // A null type falls back to the combined delivery and takeaway type.
    if (type == null) {
        type = "DELIVERY_TAKEAWAY"
    }
    // A null restaurant id is sent as an empty string.
    restaurantMenuRepo.getRestaurantMenuAsync(restaurantId.orEmpty(), itemId, type
    ).onSuccess(
            { response ->
                val model = MenuItemInfoCoverageDataCuratorModel(
                    response.menu?.catalogues,
                    menuSecondaryInfoLiveData
                        .getValue()?.linkedItem
                )
                coverageDetailsLiveData.setValue(Resource.success(model))
            })
        .onFailure { throwable ->
            coverageDetailsLiveData.setValue(Resource.error(throwable.message))
        }
}
