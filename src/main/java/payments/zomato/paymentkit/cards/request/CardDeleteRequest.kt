package payments.zomato.paymentkit.cards.request

/**
 * The saved card to remove.
 */
data class CardDeleteRequest(val cardID: Int)
