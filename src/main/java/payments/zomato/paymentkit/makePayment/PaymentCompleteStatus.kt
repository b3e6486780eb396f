package payments.zomato.paymentkit.makePayment

/**
 * Outcome of a make-payment call; the names match the API's status strings.
 */
@Suppress("EnumEntryName")
enum class PaymentCompleteStatus {
    success,
    failed,
    pending,
    unknown
}
