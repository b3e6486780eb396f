/*
 * Routes a card click by position. Position 0 sends a copy of the config as an add-to-my-list
 * action, and any other position plays a haptic click and sends the config itself as a
 * view-similar action.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.view.View
import com.elsavo.app.hpuikit.utilities.ViewUtils2

class ListingProductClickListener(val config: HPListingProductWidgetConfig, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                config.viewModel?.onWidgetAction(config.copy() as HPListingProductWidgetConfig, "ACTION_LISTING_ADD_TO_MY_LIST")

            }

            else -> {
                ViewUtils2.performHapticClick(v!!)
                config.viewModel?.onWidgetAction(config, "ACTION_VIEW_SIMILAR_PRODUCT_CLICK")
            }
        }
    }
}
