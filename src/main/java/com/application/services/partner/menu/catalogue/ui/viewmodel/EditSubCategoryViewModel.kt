/*
 * Starts sub category saves for the screen. updateSubCategories wraps updateSubcategoryData in a
 * liveData builder, so the request runs only once the returned LiveData gains an active observer.
 * Each call returns a new LiveData.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.OrderType
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.home.ui.viewmodel.MenuBaseViewModel

class EditSubCategoryViewModel(val repository : RestaurantMenuRepoImpl) : MenuBaseViewModel(
    repository
) {
    /**
     * Pairs a sub category id with its type, the same two values each pair passed to
     * updateSubCategories carries.
     */
    data class SubCategoryTagData(val subCategoryId: String, val type: String)
    var subCategoryTag: SubCategoryTagData? = null

    /** Saves the sub category names of [categoryId]; the result comes back through the LiveData. */
    fun updateSubCategories(
        categoryId: String,
        categoryName: String,
        subCategories: List<Pair<String, String>>,
        orderType: OrderType?
    ): LiveData<Resource<String>> = liveData { updateSubcategoryData(this, categoryId, categoryName, subCategories, orderType) }
    companion object{
        @JvmField
        val defaultIndex: Int = 0
    }
}
