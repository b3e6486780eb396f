/*
 * Retry callback that ignores the no-content state it receives and reloads statements with no
 * range or cycle filter.
 */
package com.application.services.partner.soa

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class ReloadOnRetryHandler(private val fragment: StatementsFragment) : ((NoContentViewStateData) -> Unit) {
    override fun invoke(data: NoContentViewStateData) {
        fragment.loadStatements(null, null, null)
    }
}
