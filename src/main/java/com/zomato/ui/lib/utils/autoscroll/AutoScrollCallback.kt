package com.zomato.ui.lib.utils.autoscroll

import com.zomato.ui.lib.data.action.ScrollToItemActionData

/**
 * Implemented by the screen that can scroll its list to the item a scroll action names.
 */
interface AutoScrollCallback {
    fun onScrollToItem(actionData: ScrollToItemActionData)
}
