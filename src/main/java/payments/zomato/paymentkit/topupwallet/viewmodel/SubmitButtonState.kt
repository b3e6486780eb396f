package payments.zomato.paymentkit.topupwallet.viewmodel

/**
 * What the top-up page's submit button does: pick a payment method (none yet, or the current one
 * cannot pay), or go on to add the money.
 */
enum class SubmitButtonState {
    ADD_PAYMENT_METHOD,
    CHANGE_PAYMENT_METHOD,
    PROCEED_TO_ADD_MONEY
}
