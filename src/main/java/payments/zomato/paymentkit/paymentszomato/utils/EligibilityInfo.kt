package payments.zomato.paymentkit.paymentszomato.utils

/**
 * Whether the chosen instrument can pay right away; when it cannot, eligibilityViewData says which
 * screen must come first.
 */
data class EligibilityInfo(
    val isEligible: Boolean,
    val eligibilityViewData: EligibilityViewData? = null
)
