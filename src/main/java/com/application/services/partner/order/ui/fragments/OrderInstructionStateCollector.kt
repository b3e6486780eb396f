/*
 * Renders each emitted instruction state onto the bottom sheet: progress visibility, a toast, the
 * adapter list, header, footer and background. Each emission repaints all of these and touches
 * views directly, so the flow must be collected on the main thread. Steps that need the binding or
 * context are skipped when those are null.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.order.viewmodels.OrderInstructionState
import com.application.services.uikit.utils.genericFooter.FooterContainer
import com.application.services.uikit.utils.genericHeader.HeaderContainer
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class OrderInstructionStateCollector(private val sheet: OrderInstructionBottomSheet) :
    FlowCollector<OrderInstructionState> {
    override suspend fun emit(value: OrderInstructionState) {
        value.let { state ->
            val binding = sheet.binding
            binding?.progressView?.visibility =
                if (state.isLoading) View.VISIBLE else View.GONE
            // showToast is called on every emission while the sheet has a context, even when
            // errorMessage is null.
            sheet.context?.let { context ->
                showToast(R.color.sushi_merchant_grey_800, context, state.errorMessage?.getValue())
            }

            // The list is submitted even when the binding is null.
            sheet.adapter.submitList(state.uiList)

            // Header
            (binding?.headerView as HeaderContainer?)?.render(state.genericHeader, sheet)
            // Footer
            (binding?.footerView as FooterContainer?)?.bind(state.genericFooter, sheet)
            // Background color
            state.background?.let { bg ->
                binding?.root?.setBackgroundColor(bg.resolveColor())
            }
        }
    }
}
