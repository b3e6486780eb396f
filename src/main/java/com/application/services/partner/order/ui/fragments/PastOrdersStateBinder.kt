/*
 * Passes each empty-state value to the past orders screen's no-content view, along with an action
 * that refreshes the page.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class PastOrdersStateBinder(private val fragment: PastOrdersFragment) : (NoContentViewStateData?) -> Unit {
    override fun invoke(state: NoContentViewStateData?) {
        // A new handler is made on each call.
        fragment.binding?.noContentView?.setStateData(state, PastOrdersStateHandler(fragment))
    }
}
