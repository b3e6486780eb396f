package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPOrderStatusView
import com.elsavo.app.hpuikit.molecule.HPPaymentStatusView

/**
 * Header of the order details page, built from the order response. The server's status strings
 * are turned into the status views' states by name; an unknown delivery status shows as DEFAULT
 * and an unknown payment status as PENDING.
 */
data class OrderDetailsHeader(
    val orderId: String,
    val orderPlacedAt: String?,
    val paymentStatusText: String?,
    val status: String?,
    val paymentStatusTag: CTA?,
    val deliveryStatusTag: CTA?
) {

    /** The header's title, the formatted order id. */
    val text: String
        get() = orderId

    /** The CTA shown with the header: the delivery status tag. */
    val cta: CTA?
        get() = deliveryStatusTag

    val orderStatus: HPOrderStatusView.OrderStatus
        get() = when (status?.uppercase()) {
            "INITIATED" -> HPOrderStatusView.OrderStatus.INITIATED()
            "PLACED" -> HPOrderStatusView.OrderStatus.PLACED()
            "PACKED" -> HPOrderStatusView.OrderStatus.PACKED()
            "DISPATCHED" -> HPOrderStatusView.OrderStatus.DISPATCHED()
            "INVOICED" -> HPOrderStatusView.OrderStatus.INVOICED()
            "DELIVERED" -> HPOrderStatusView.OrderStatus.DELIVERED()
            "CANCELLED" -> HPOrderStatusView.OrderStatus.CANCELLED()
            else -> HPOrderStatusView.OrderStatus.DEFAULT()
        }

    val paymentStatus: HPPaymentStatusView.PaymentStatus
        get() = when (paymentStatusText?.uppercase()) {
            "FAILED" -> HPPaymentStatusView.PaymentStatus.FAILED()
            "INITIATED" -> HPPaymentStatusView.PaymentStatus.INITIATED()
            "PAID" -> HPPaymentStatusView.PaymentStatus.PAID()
            "PARTIAL_PAID" -> HPPaymentStatusView.PaymentStatus.PARTIAL_PAID()
            "PENDING" -> HPPaymentStatusView.PaymentStatus.PENDING()
            "PROCESSING" -> HPPaymentStatusView.PaymentStatus.PROCESSING()
            "UN_PAID", "UNPAID" -> HPPaymentStatusView.PaymentStatus.UN_PAID()
            else -> HPPaymentStatusView.PaymentStatus.PENDING()
        }
}
