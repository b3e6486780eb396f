/*
 * Shows the confirmation dialog paired with a pending approval and wires its positive button to
 * send that approval to the view model.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog

class DialogPairObserver(private val fragment: GrowthApprovalFragment) :
    (Pair<PendingApprovalModel, DialogData>) -> Unit {
    override fun invoke(pair: (Pair<PendingApprovalModel, DialogData>)) {

        with(fragment) {

            // The whole pair goes to ApproveSelectionAction, because it needs both the approval
            // and the dialog's action type.
            pair.second.let { dialogData ->
                dialogData.showDialog(
                    context = requireContext(),
                    onPositiveButtonClick = ApproveSelectionAction(this, pair)
                )
            }

        }
    }
}
