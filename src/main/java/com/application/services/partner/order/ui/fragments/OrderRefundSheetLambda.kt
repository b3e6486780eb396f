/*
 * Retry callback that makes the refund sheet fetch its refund data again on every invocation.
 */
package com.application.services.partner.order.ui.fragments

class OrderRefundSheetLambda(
    val refundSheet: OrderRefundBottomSheet,
) : Function1<Int, Unit> {

    override fun invoke(retryAttempt: Int) {
        refundSheet.fetchRefundData()
    }
}
