/*
 * Emits loading into the LiveData scope, then uploads a catalogue request for the given
 * sub-category ids, tagged "SUB_CATEGORY", with a null delivery type sent as DELIVERY. The outcome
 * is emitted as success or error.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.OrderType2 as MenuServiceType

private suspend fun LiveDataScope<Resource<String>>.deleteSubCategory(
    viewModel: RestaurantMenuViewModel,
    subCategoryIds: List<String>,
    deliveryType: MenuServiceType?
) {
    emit(Resource.loading())
    val subCategoryResult = viewModel.menuRepository.uploadCatalogue(
        viewModel.buildMenuRequest(subCategoryIds, deliveryType ?: MenuServiceType.DELIVERY, "SUB_CATEGORY")
    )
    // A call that succeeds still emits an error unless the body's status equals "success", and the
    // message is null when the body is null.
    subCategoryResult.onSuccess { data ->
        if (data?.status == "success") {
            emit(Resource.success(data.message))
        } else {
            emit(Resource.error(data?.message, null))
        }
    }.onFailure { error ->
        emit(Resource.error(error.message, null))
    }
}
