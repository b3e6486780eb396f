package payments.zomato.paymentkit.banksv2

/**
 * Which bank list the bank options page shows.
 */
enum class BankTypes {
    NETBANKING,
    BANK_TRANSFER
}
