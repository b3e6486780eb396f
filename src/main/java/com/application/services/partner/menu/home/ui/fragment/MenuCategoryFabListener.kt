/*
 * Reacts to a tap on a category in the menu floating button: it logs an analytics event with the
 * tapped title, collapses the app bar, finds that category's row in the adapter's current list and
 * scrolls the fragment there.
 */
package com.application.services.partner.menu.home.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.customviews.fab.MenuFab
import com.application.services.partner.utils.AppPreferences2

class MenuCategoryFabListener(private val fragment: RestaurantMenuFragment) :
    MenuFab.OnFabClickListener {

    override fun onItemClick(item: MenuFab.MenuItem, index: Int) {
        val title = item.title

        AnalyticsEvent(
            "menu_category_fab_tap",
            "menu_screen",
            AppPreferences2.getResId(),
            AppPreferences2.getUserId(),
            title
        ).send()
        fragment.binding.appBar.setExpanded(false)
        // Without a view model the position falls back to NO_POSITION, which is -1.
        val position = fragment.viewModel?.let { viewModel ->
            viewModel.indexOfCategory(item.menuId, fragment.mAdapter.currentList)
        } ?: RecyclerView.NO_POSITION

        fragment.scrollToPosition(position)
    }

    override fun onMenuClicked() {

    }

}
