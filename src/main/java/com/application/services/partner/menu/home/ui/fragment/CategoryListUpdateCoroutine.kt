package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.viewmodel.getAllApplicableCategories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine-based category list updater for MenuItemRVData
 * Updates menuItem.sections with applicable categories
 */
suspend fun categoryListUpdateCoroutine(
    fragment: RestaurantMenuFragment,
    menuItem: MenuItemRVData
) {
    // Calculate applicable categories on background thread
    val applicableCategories = fragment.menuViewModel?.let {
        // The lookup runs off the main thread; only the assignment below happens back in the
        // caller's context.
        withContext(Dispatchers.Default) {
            it.getAllApplicableCategories(menuItem)?.filterNotNull()
        }
    }
    // Update menuItem sections
    menuItem.sections = applicableCategories
}
