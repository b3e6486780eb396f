/*
 * Reloads POS details for the fragment's tab when a no-content view reports type 1, 2 or 8. Other
 * types, a null state, missing arguments or a null view model do nothing.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class PosPlaceHolderRetryHandler(
    private val fragment: PosPlaceHolderOrderFragment
) : Function1<NoContentViewStateData?, Unit> {
    override fun invoke(state: NoContentViewStateData?) {
        val type = state?.type ?: return
        if (type != 2 && type != 8 && type != 1) return
        val tabId = fragment.arguments?.getInt("tab_id") ?: return
        fragment.orderViewModel?.getTabPosDetails(tabId)
    }
}
