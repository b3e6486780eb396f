/*
 * No-content action for past orders that ignores the state it is given and asks the fragment to
 * refresh the page with no argument.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class PastOrdersStateHandler(private val fragment: PastOrdersFragment) : (NoContentViewStateData?) -> Unit {
    override fun invoke(p1: NoContentViewStateData?) {
        fragment.handleRefreshPageAction(null)
    }
}
