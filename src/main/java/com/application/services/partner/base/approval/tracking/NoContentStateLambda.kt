/*
 * Shows a content state in the fragment's empty view and hides the recycler view whenever the
 * state is non-null. A null state does not match 3, so it still goes to the else branch, and
 * updateContent receives a null type together with a retry.
 */
package com.application.services.partner.base.approval.tracking

import com.application.services.partner.ui.customviews.ncv.NoContentView.Companion.updateContent
import androidx.core.view.isGone
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder

class NoContentStateLambda(
    private val fragment: GrowthApprovalTrackingFragment
) : (Int?) -> Unit {
    override fun invoke(contentState: Int?) {
        fragment.binding?.emptyView?.apply {
            when (contentState) {
                // Content type 3 shows the empty-list message instead of a retry action
                3 -> {
                    updateContent(
                        viewType = contentState,
                        title = AppContextHolder.mContext.resources.getString(R.string.no_approval_requests_to_show),
                        subTitle = AppContextHolder.mContext.resources.getString(R.string.track_approvals_no_content_text),
                        animName = com.application.services.partner.R.drawable.no_results
                    )
                }

                else -> {
                    // Every other state, null included, gets a RetryLambda, which reloads data
                    // through the fragment's view model.
                    updateContent(
                        viewType = contentState,
                        retry = RetryLambda(fragment)
                    )
                }
            }
        }
        // Only a null state makes the list visible again.
        fragment.binding?.recyclerView?.isGone = contentState != null
    }
}
