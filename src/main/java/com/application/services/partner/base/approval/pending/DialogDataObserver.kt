/*
 * Shows optional dialog data as a dialog, or has the fragment report its result and close when the
 * data is null.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog

class DialogDataObserver(private val fragment: GrowthApprovalFragment) :
    (DialogData?) -> Unit {
    override fun invoke(dialogData: (DialogData?)) {
        with(fragment) {

            dialogData?.let {
                // Dismissing the dialog runs RetryLoadAction, which also calls
                // notifyResultAndClose, so both branches end by closing.
                it.showDialog(
                    context = requireContext(),
                    onDismiss = RetryLoadAction(this)
                )
            } ?: notifyResultAndClose()

        }
    }
}
