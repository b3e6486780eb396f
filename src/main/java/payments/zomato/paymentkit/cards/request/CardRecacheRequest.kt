package payments.zomato.paymentkit.cards.request

/**
 * A saved card's token and the CVV to cache against it.
 */
data class CardRecacheRequest(
    val zomatoToken: String?,
    val cvv: String?
) {
    val cardToken: String?
        get() = zomatoToken

    val cardCVV: String?
        get() = cvv
}
