package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.uikit.utils.ColorUtils

/**
 * Does nothing until both the saved deep link bundle and a non-empty adapter list exist.
 */
class DeepLinkScrollTask(private val fragment: RestaurantMenuFragment) {
    fun run() {
        // Proceed only when a deep link bundle is pending and the adapter has items
        if (fragment.menuViewModel == null ||
            fragment.menuViewModel?.savedState == null ||
            fragment.mAdapter == null ||
            fragment.mAdapter?.currentList?.isNullOrEmpty() != false
        ) return


        // Scroll to the deep linked item
        fragment.menuViewModel?.let {
            val itemId = it.savedState?.getString("item_id")

            // Only the position is used; a negative position means the item was not found and no
            // scroll happens.
            val (_, itemPosition) = it.findItemPosition(
                itemId,
                fragment.mAdapter!!.currentList
            )
            if (itemPosition >= 0) {
                ColorUtils.smoothScrollToPosition(fragment.binding.restaurantMenuRecyclerView, itemPosition)
            }
        }
        // Clear the saved deep link state once a scroll-to-item action has been handled
        val deepLinkAction =
            fragment.menuViewModel?.savedState?.getString("deeplink_action")

        // State is cleared only for "scroll_to_item", so other pending actions keep their bundle
        // after this runs.
        if (deepLinkAction == "scroll_to_item") {
            fragment.menuViewModel?.savedState = null
        }
    }
}
