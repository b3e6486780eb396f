/*
 * Asks the view model's repository to release the menu lock, from a suspending coroutine-scope
 * extension.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.releaseMenuLockCoroutine(
    viewModel: RestaurantMenuViewModel
) {
    viewModel.repository.releaseMenuLock()
}
