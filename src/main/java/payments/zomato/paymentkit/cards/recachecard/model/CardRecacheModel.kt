package payments.zomato.paymentkit.cards.recachecard.model

import java.io.Serializable
import payments.zomato.paymentkit.cards.ZCard

/**
 * What the CVV page opens with: the amount to pay, the saved card, whether it is part of the
 * tokenisation flow, the verify flow type and the page that opened it.
 */
data class CardRecacheModel(
    val amount: String?,
    val zCard: ZCard,
    val isTokenisationFlow: Boolean,
    val verifyFlowType: String,
    val source: String?
) : Serializable
