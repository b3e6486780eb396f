package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What the cart shows when a payment failed: the [title] and [subtitle], the texts of its retry
 * and change-payment-method buttons, and the action the failure offers.
 */
data class PaymentFailureData(
    val title: String?,
    val subtitle: String?,
    val retryText: String?,
    val changePaymentMethodText: String?,
    val actionData: ActionItemData?,
)
