package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.home.ui.viewmodel.MenuBaseViewModel

/**
 * Holds the repository as a public property so the updateCategory extension can reach it.
 */
class EditCategoryViewModel(val repository : RestaurantMenuRepoImpl) : MenuBaseViewModel(repository) {
    companion object {
        /**
         * JvmField exposes defaultIndex as a plain static field to Java callers.
         */
        @JvmField
        val defaultIndex: Int = 0
    }
}
