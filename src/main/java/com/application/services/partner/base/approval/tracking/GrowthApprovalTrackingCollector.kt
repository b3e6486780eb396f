/*
 * Draws each emitted state on the fragment. It submits the list and filter items to their adapters
 * and shows a toast with the error message when the fragment has a context. It shows the container
 * only while loading and sets the refresh layout's title. Binding access is null-checked, so a
 * state that arrives after the view is gone skips the view updates.
 */
package com.application.services.partner.base.approval.tracking

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class GrowthApprovalTrackingCollector(
    private val fragment: GrowthApprovalTrackingFragment
) : FlowCollector<GrowthApprovalTrackingState> {
    override suspend fun emit(value: GrowthApprovalTrackingState) {
        value.apply {
            fragment.listAdapter.submitList(value.uiList)
            fragment.filterAdapter.submitList(value.filterList)
            fragment.context?.let { ctx ->
                showToast(R.color.sushi_merchant_grey_800, ctx, value.errorMessage?.getValue())
            }
            fragment.binding?.container?.isVisible = isLoading
            fragment.binding?.refreshLayout?.setTitle(this.pageTitle)
        }
    }
}
