/*
 * Observer that ignores the emitted state, null included, and makes the sheet call
 * observeReviewState again on every emission.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class ConcernStateObserver2(
    private val sheet: RaiseConcernBottomSheet
) : Function1<NoContentViewStateData?, Unit> {
    override fun invoke(state: NoContentViewStateData?) {
        sheet.observeReviewState()
    }
}
