/*
 * Shows the given no-content state in the fragment's empty view and wires its primary button to a
 * retry action; nothing happens while the binding is null.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class NoContentStateBinder(
    private val fragment: UpdateOutletNameLocationFragment,
) : Function1<NoContentViewStateData, Unit> {
    override fun invoke(stateData: NoContentViewStateData) {
        fragment.binding?.emptyView?.setStateData(
            data = stateData,
            primaryBtnClickListener = NoContentRetryAction(fragment)
        )
    }
}
