/*
 * Gives MenuBaseViewModel its menu repository and keeps it public for deleteSubCategoryCoroutine.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl

class DeleteSubCategoryViewModel(
    val repository: RestaurantMenuRepoImpl
) : MenuBaseViewModel(repository)
