package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Intent

/**
 * The screen to show before a payment can go ahead (CVV entry, a recharge...) and the label of
 * that step.
 */
data class EligibilityViewData(
    val intent: Intent? = null,
    val couponText: String? = null
)
