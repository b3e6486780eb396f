/*
 * Publishes a refresh fragment result with operation_result -1 on the activity, then dismisses the
 * refund sheet.
 */
package com.application.services.partner.order.ui.fragments

import androidx.core.os.bundleOf

internal class OrderRefundDismissAction(private val sheet: OrderRefundBottomSheet): () -> Unit {
    override fun invoke() {
        sheet.activity?.supportFragmentManager?.setFragmentResult(
            "refresh",
            bundleOf("operation_result" to -1)
        )
        sheet.dismiss()
    }
}
