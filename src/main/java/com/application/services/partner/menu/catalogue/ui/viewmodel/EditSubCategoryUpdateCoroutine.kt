/*
 * Saves a category with its sub category id and type pairs, and streams the outcome into a
 * LiveData scope. The scope receives loading, then one success or error value, each carrying the
 * category id. The request's version id comes from preferences, picked by the order type's
 * switch-map entry, and the order type's key is sent as the flag.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.MenuSectionSwitchMap
import com.application.services.partner.menu.home.helper.OrderType
import com.application.services.partner.menu.home.network.request.AddUpdateCategoryRequest
import com.application.services.partner.menu.home.network.request.CategoryRequest
import com.application.services.partner.menu.home.network.request.SubCategoryRequest
import com.application.services.partner.utils.AppPreferences

suspend fun EditSubCategoryViewModel.updateSubcategoryData(
    scope: LiveDataScope<Resource<String>>,
    categoryId: String,
    categoryName: String,
    subCategories: List<Pair<String, String>>,
    orderType: OrderType?
) {
    scope.emit(Resource.ResourceFactory.loading())

    // Each pair is read as (subCategoryId, type), so callers must put the id first. An empty list
    // sends an empty sub category list.
    val subCategoryList = subCategories.map { (subCategoryId, type) ->
        SubCategoryRequest().apply {
            this.subCategoryId = subCategoryId
            this.type = type
        }
    }

    val category = CategoryRequest(
        categoryId = categoryId,
        name = categoryName,
        subCategories = subCategoryList
    )

    // A null order type becomes -1 and takes the else branch. Entry 2 alone reads the single-serve
    // version, which defaults to an empty string.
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

    val addUpdateCategoryRequest = AddUpdateCategoryRequest(
        category = category,
        versionId = versionId,
        flag = card
    )

    val result = repository.addUpdateCategory(addUpdateCategoryRequest)

    // A transport failure and a reply without a "success" status both end as an error, so
    // observers see exactly one final value.
    result.onFailure {
        scope.emit(Resource.ResourceFactory.error(data = categoryId, message = it.message))
    }.onSuccess {
        if (it?.status == "success") {
            scope.emit(Resource.ResourceFactory.success(data = categoryId))
        } else {
            scope.emit(Resource.ResourceFactory.error(data = categoryId, message = it?.message))
        }
    }
}
