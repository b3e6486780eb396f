/*
 * Calls releaseMenuLock on the given view model's repository from within a coroutine scope.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.releaseMenuLock2Coroutine(
    viewModel: RestaurantMenuViewModel
) {
    viewModel.repository.releaseMenuLock()
}
