/*
 * Sets up the floating category menu of the inventory screen from the curated menu UI state.
 * Tapping an entry looks up that category's position in the adapter's current list on a background
 * dispatcher, then scrolls the inventory RecyclerView to it. Taps on entries and on the menu
 * button are tracked as analytics events. The FAB is visible only on the all-items tab and only
 * when there are categories.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.viewmodel.inventory.selectedCategoryRvDataIndex
import com.application.services.partner.ui.customviews.fab.MenuFab
import com.application.services.partner.utils.PartnerSettings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun setupFabItems(fragment: InventoryViewFragment) {
    val screenData = fragment.inventoryViewModel.dataCurator.getMenuUiState()
    fragment.binding?.menuFab?.let { menuFab ->
        val menuItems = screenData.items
        // With no items, the listener and list are not set, and the FAB is hidden by the
        // visibility step below.
        if (menuItems.isNotEmpty()) {
            menuFab.setupView(object : MenuFab.OnFabClickListener {
                override fun onItemClick(item: MenuFab.MenuItem, position: Int) {

                    fragment.binding?.rvInventoryView?. let { recyclerView ->
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                                val offsetWhenShowing = 20
                                // The list search runs off the main thread, then the result is
                                // used back in the launching scope.
                                val targetIndex = withContext(Dispatchers.Default) {
                                    selectedCategoryRvDataIndex(fragment.inventoryAdapter?.currentList, item.menuId)
                                }
                                // Only an index inside the adapter's current range is scrolled to,
                                // so a failed lookup or a list that changed in the meantime does
                                // nothing.
                                if (targetIndex >= 0 && targetIndex < (fragment.inventoryAdapter?.itemCount ?: 0)) {
                                    val firstVisible =
                                        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                                            ?: RecyclerView.NO_POSITION
                                    // Far targets are first jumped to within the offset, then scrolled to smoothly.
                                    val needsOffsetAdjustment = Math.abs(targetIndex - firstVisible) > offsetWhenShowing
                                    // Example: with row 5 first visible and a target of 100, the
                                    // gap is 95, so it jumps to row 80 and smooth-scrolls the last
                                    // 20 rows. A target of 10 from row 0 just smooth-scrolls.
                                    if (needsOffsetAdjustment) {
                                        val scrollTargetIndex = if (targetIndex > firstVisible) {
                                            targetIndex - offsetWhenShowing
                                        } else {
                                            targetIndex + offsetWhenShowing
                                        }
                                        recyclerView.scrollToPosition(scrollTargetIndex)
                                    }
                                    recyclerView.smoothScrollToPosition(targetIndex)
                                }

                        }
                    }
                    AnalyticsEvent(
                        "inventory_category_fab_list_item_tap", fragment.inventoryViewModel.analyticsSource, PartnerSettings.resId, item.menuId, item.title).track()
                }

                override fun onMenuClicked() {
                    AnalyticsEvent(
                        "inventory_category_fab_tap", fragment.inventoryViewModel.analyticsSource, PartnerSettings.resId).track()
                }
            })
            menuFab.setList(menuItems)
        }

        // Visibility is set on every call, so a FAB shown earlier is hidden once the list is empty
        // or another tab is selected.
        menuFab.visibility =
            if (menuItems.isEmpty() || fragment.inventoryViewModel.selectedTabId != "tab_all_items") {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
