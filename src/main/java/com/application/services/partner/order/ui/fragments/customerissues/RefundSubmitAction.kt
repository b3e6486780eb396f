/*
 * Submits the chosen refund option for an issue through the fragment. It then closes the sheet and
 * drops the refund loader binding.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.partner.data.model.order.CustomerIssue
import com.application.services.partner.data.model.order.RefundOptions
import com.google.android.material.bottomsheet.BottomSheetDialog

class RefundSubmitAction(
    private val fragment: CustomerIssuesFragment,
    private val issue: CustomerIssue?,
    private val options: RefundOptions?,
    private val sheet: BottomSheetDialog,
) : () -> Unit {

    override fun invoke() {
        // A null issue or null options pass null id, amount and percentage on, and the last two
        // arguments are always null.
        fragment.submitFeedbackRequest(
            issue?.id,
            options?.id,
            options?.amount,
            options?.percentage,
            null,
            null,
        )
        sheet.dismiss()
        fragment.refundLoaderBinding = null
    }
}
