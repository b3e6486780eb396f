package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * What the host opens the add-card page with: the page that opened it, reported with the card
 * added.
 */
data class PaymentsAddCardData(
    val source: String? = null
) : Serializable
