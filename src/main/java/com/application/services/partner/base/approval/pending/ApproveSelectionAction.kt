/*
 * Positive-button callback for a confirmation dialog that sends the dialog's action type to the
 * view model along with the one approval the dialog was opened for.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.data.model.order.DialogData

class ApproveSelectionAction(
    private val fragment: GrowthApprovalFragment,
    private val dialogPair: Pair<PendingApprovalModel, DialogData>
) : (String?, String?) -> Unit {
    override fun invoke(p1: (String?), p2: (String?)) {
        with(fragment) {

            // Both dialog button strings are ignored, and a null action type is sent as an empty
            // string.
            viewModel.sendAction(dialogPair.second.actionType.orEmpty(), listOf(dialogPair.first))

        }
    }
}
