package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.services.partner.menu.catalogue.ui.fragment.ConflictDetectionResult
import com.application.services.partner.menu.catalogue.ui.fragment.ConflictMetadata
import com.application.services.partner.menu.catalogue.ui.fragment.ConflictType
import com.application.services.partner.menu.catalogue.ui.fragment.EditCategoryFragment.EditCategoryErrorState
import com.application.services.partner.menu.catalogue.ui.fragment.EditCategoryFragment.EditCategoryResult
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.network.request.AddUpdateCategoryRequest
import com.application.services.partner.menu.home.network.request.CategoryRequest
import com.application.services.partner.menu.home.network.response.MenuResponse
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.home.ui.viewmodel.MenuBaseViewModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.launch

/**
 * Holds the repository as a public property so the updateCategory extension can reach it.
 */
class EditCategoryViewModel(val repository : RestaurantMenuRepoImpl) : MenuBaseViewModel(repository) {

    /** The menu as last loaded by the conflict check; the renamed category's position is read from it. */
    private var loadedMenu: MenuResponse? = null

    /** Renames the category (delivery menu, its stored version); the outcome is what the screen shows. */
    suspend fun updateCategoryName(categoryId: String, categoryName: String): EditCategoryResult {
        val request = AddUpdateCategoryRequest(
            category = CategoryRequest(categoryId = categoryId, name = categoryName),
            versionId = PartnerSettings.getDeliveryVersion(),
            flag = OrderType2.getKey(OrderType2.DELIVERY)
        )
        val result = repository.addUpdateCategory(request)
        val response = result.getOrNull()
        return if (result.isSuccess && response?.status == "success") {
            EditCategoryResult.Success(categoryName)
        } else {
            EditCategoryResult.Failure(
                errorMessage = response?.message ?: result.exceptionOrNull()?.message
                    ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong),
                errorType = if (result.isFailure) EditCategoryErrorState.NETWORK_ERROR else EditCategoryErrorState.GENERAL_ERROR
            )
        }
    }

    /**
     * Loads the menu at the stored version before the rename is kept: a failed load is reported as a
     * network conflict, a loaded menu as no conflict.
     */
    fun checkForUpdateConflicts(onResult: (ConflictDetectionResult) -> Unit) {
        viewModelScope.launch {
            val result = repository.getRestaurantMenuAsync(
                PartnerSettings.getResId(),
                PartnerSettings.getOutletId(),
                PartnerSettings.getDeliveryVersion()
            )
            result.getOrNull()?.let { loadedMenu = it }
            onResult(
                if (result.isSuccess) {
                    ConflictDetectionResult.NoConflict
                } else {
                    ConflictDetectionResult.ConflictFound(
                        ConflictMetadata(
                            ConflictType.NETWORK_ERROR,
                            null,
                            result.exceptionOrNull()?.message
                        )
                    )
                }
            )
        }
    }

    /** The category's order in the loaded menu, or null when it is not known. */
    fun getCategoryOrderNo(categoryId: String): Int? =
        loadedMenu?.menu?.categories?.firstOrNull { it.categoryId == categoryId }?.order
    companion object {
        /**
         * JvmField exposes defaultIndex as a plain static field to Java callers.
         */
        @JvmField
        val defaultIndex: Int = 0
    }
}
