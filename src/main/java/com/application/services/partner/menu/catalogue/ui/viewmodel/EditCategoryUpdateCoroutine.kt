/*
 * Renames a category on the server and streams the outcome into a LiveData scope. The scope
 * receives a loading value, then one success or error value, each carrying the category id. The
 * version id is read from stored preferences, chosen by the order type's switch-map entry.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.MenuSectionSwitchMap
import com.application.services.partner.menu.home.helper.OrderType
import com.application.services.partner.menu.home.network.request.AddUpdateCategoryRequest
import com.application.services.partner.menu.home.network.request.CategoryRequest
import com.application.services.partner.utils.AppPreferences

suspend fun EditCategoryViewModel.updateCategory(scope: LiveDataScope<Resource<String>>, categoryId : String, categoryName : String, orderType : OrderType?){
    // Indicate loading
    scope.emit(Resource.ResourceFactory.loading())

    val category = CategoryRequest(
        categoryId = categoryId,
        name = categoryName
    );

    // A null order type maps to -1 and falls to the else branch, so it sends the delivery version,
    // as entry 1 does. Only entry 2 reads the single-serve preference, which gives an empty string
    // when unset.
    val versionId = when (if (orderType != null) MenuSectionSwitchMap.switchMap[orderType.ordinal] else -1) {
            1 -> {
                AppPreferences.getDeliveryVersion()
            }
            2 -> {
                AppPreferences.getString("delivery_single_serve_version", "")
            }
            else -> AppPreferences.getDeliveryVersion()
        }

    val card = OrderType.getKey(orderType)
    // Prepare the request body
    val addUpdateCategoryRequest = AddUpdateCategoryRequest(
        category = category,
        versionId = versionId,
        flag = card
    );

    val result = repository.addUpdateCategory(addUpdateCategoryRequest)

    result.onFailure {
        scope.emit(Resource.ResourceFactory.error(data = categoryId, message = it.message))
    }.onSuccess {
        // A reply whose status is not "success", including a null body, becomes an error carrying
        // the server's message.
        if (it?.status=="success") scope.emit(Resource.ResourceFactory.success(data = categoryId))
        else scope.emit(Resource.ResourceFactory.error(data = categoryId, message = it?.message))
    }

}
