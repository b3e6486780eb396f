package payments.zomato.paymentkit.cards.recachecard

/**
 * Outcome of re-caching a card with its CVV, as the CVV screen shows it.
 */
sealed class ReCacheCVVResult {

    /**
     * The screen closes with a result only when shouldFinishActivity is set; in the tokenisation
     * flow it stays open while the card is verified.
     */
    data class Success(val shouldFinishActivity: Boolean = true) : ReCacheCVVResult()

    /**
     * The message is shown to the user as is.
     */
    data class Failed(val message: String) : ReCacheCVVResult()
}
