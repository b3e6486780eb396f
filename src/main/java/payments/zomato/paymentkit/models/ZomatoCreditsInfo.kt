package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * The user's credits wallet as the checkout shows it: the balance (plain and formatted), its
 * currency and the wallet's display text.
 */
data class ZomatoCreditsInfo(
    val balance: String? = null,
    val currency: String? = null,
    val balanceDisplay: String? = null,
    val displayText: String? = null
) : Serializable
