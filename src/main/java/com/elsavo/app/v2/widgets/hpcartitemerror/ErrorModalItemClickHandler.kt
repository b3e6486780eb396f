/*
 * Forwards every click to the view model, passing the config itself under a fixed action key.
 */
package com.elsavo.app.v2.widgets.hpcartitemerror

import android.view.View

class ErrorModalItemClickHandler(
    private val config: HPCartItemErrorWidgetConfig
) : (View)->Unit {
    override fun invoke(view: View) {
        config.viewModel?.onItemViewAction(config, "ACTION_ERROR_MODAL_ITEM_CLICK")
    }

}
