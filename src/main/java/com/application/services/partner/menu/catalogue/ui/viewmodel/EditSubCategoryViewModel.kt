package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.home.ui.viewmodel.MenuBaseViewModel

class EditSubCategoryViewModel(val repository : RestaurantMenuRepoImpl) : MenuBaseViewModel(
    repository
) {
    /**
     * Pairs a subcategory id with its type, the same two values updateSubcategoryData sends per
     * entry.
     */
    data class SubCategoryTagData(val subCategoryId: String, val type: String)
    var subCategoryTag: SubCategoryTagData? = null
    companion object{
        /**
         * JvmField exposes defaultIndex as a plain static field to Java callers.
         */
        @JvmField
        val defaultIndex: Int = 0
    }
}
