/*
 * Forwards a click on a listing item to the config's view model, passing the config itself.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.view.View

class ListingItemClickHandler(
    private val config: HPListingProductWidgetConfig
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        config.viewModel?.handleAction(config, "ACTION_LISTING_ITEM_CLICK")
    }
}
