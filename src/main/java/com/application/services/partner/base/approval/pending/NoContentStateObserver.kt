/*
 * Maps an optional view-type code onto the fragment's empty view, as a fixed no-pending-approvals
 * message for one code or as a generic state with a refresh callback.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.R
import com.application.services.partner.zmfeaturepromos.R as PromosR
import com.application.services.uikit.utils.AppContextHolder

class NoContentStateObserver(private val fragment: GrowthApprovalFragment) :
    (Int?) -> Unit {
    override fun invoke(value: (Int?)) {
        // Null and every code other than 3 skip the let block and reach the elvis branch, which
        // passes the value through unchanged with PageSelectionHandler as the retry callback.
        with(fragment) {

            // State 3 means nothing is pending: show the dedicated empty state without a retry action
            value?.takeIf { it == 3 }?.let {
                // An entry point equal to "ads" picks the ads-specific subtitle, and any other
                // value picks the general text.
                binding?.emptyView?.updateContent(
                    viewType = it,
                    header = AppContextHolder.mContext.resources.getString(PromosR.string.no_pending_approvals_to_show),
                    subtitle = if (viewModel.entryPoint == "ads") AppContextHolder.mContext.resources.getString(
                        PromosR.string.pending_approvals_no_content_text_ads
                    ) else AppContextHolder.mContext.resources.getString(PromosR.string.pending_approvals_no_content_text),
                    anim = R.drawable.no_results, button = null, listener = null
                )
            } ?: binding?.emptyView?.updateContent(
                viewType = value,
                retryCallback = PageSelectionHandler(this)
            )

        }
    }
}
