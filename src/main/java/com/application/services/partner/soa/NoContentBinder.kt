/*
 * Pushes no-content state into the fragment's no-content view and wires its retry to a statements
 * reload with no range or cycle filter.
 */
package com.application.services.partner.soa

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NoContentBinder(private val fragment: StatementsFragment) : ((NoContentViewStateData) -> Unit) {
    override fun invoke(data: NoContentViewStateData) {
        fragment.binding?.noContentView?.setStateData(data, ReloadOnRetryHandler(fragment))
    }
}
