/*
 * Runs a sub-category delete as LiveData emissions: first loading, then one success or error
 * result from the repository upload.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.network.response.MenuStatusResponse

internal suspend fun LiveDataScope<Resource<Any?>>.deleteSubCategoryCoroutine(
    viewModel: DeleteSubCategoryViewModel,
    subCategoryIds: List<String>,
    menuType: OrderType2?
) {
    emit(
        Resource.loading()
    )
    // A null menuType is sent as DELIVERY, and the request is tagged with the menu type
    // SUB_CATEGORY.
    val request = viewModel.buildMenuRequest(subCategoryIds, menuType ?: OrderType2.DELIVERY, "SUB_CATEGORY")
    val result = viewModel.repository.uploadCatalogue(request)
    result.onSuccess { response ->
        val data: MenuStatusResponse? = response
        // Only a status of exactly "success" counts. Any other status, or a null response, emits
        // an error carrying the response message, which may itself be null.
        if (data?.status == "success") {
            emit(
                Resource.success(data.message)
            )
        } else {
            emit(
                Resource.error(
                    data?.message
                )
            )
        }
    }
    // A failed upload emits an error with the exception's message instead.
    result.onFailure { exception ->
        emit(
            Resource.error(
                exception.message
            )
        )
    }
}
