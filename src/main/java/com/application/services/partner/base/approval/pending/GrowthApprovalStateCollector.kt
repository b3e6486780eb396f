/*
 * Applies each emitted GrowthApprovalState to the fragment's views: the list, the
 * selection-dependent left view and footer count, an error toast and the loading view. Every
 * emission redraws all of these from the state alone.
 */
package com.application.services.partner.base.approval.pending

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class GrowthApprovalStateCollector(private val fragment: GrowthApprovalFragment) :
    FlowCollector<GrowthApprovalState> {
    override suspend fun emit(state: (GrowthApprovalState)) {
        with(fragment) {
            adapter.submitList(state.uiList)

            // The left view shows only while at least one offer is selected.
            binding?.leftView?.visibility =
                if (state.selectedOffers.isNotEmpty()) View.VISIBLE else View.GONE
            // The count string comes from the application context, so it is set even without a
            // fragment context; for example, three selected offers pass "3" as the format
            // argument.
            binding?.footerView?.text =
                AppContextHolder.mContext.resources.getString(
                    R.string.selected_photo_count,
                    state.selectedOffers.size.toString()
                )

            context?.let {
                // Runs on every emission while a context exists, passing a null message when there
                // is no error.
                showToast(R.color.sushi_merchant_grey_800, it, state.errorMessage?.getValue())
            }
            binding?.bottomView?.visibility =
                if (state.isLoading) View.VISIBLE else View.GONE

        }
    }
}
