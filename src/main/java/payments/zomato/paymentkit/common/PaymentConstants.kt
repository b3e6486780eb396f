package payments.zomato.paymentkit.common

/**
 * Payment method type lists shared by the payment kit.
 */
object PaymentConstants {

    /** Method types paid through the generic handler, with no handler of their own. */
    val GENERIC_PAYMENT_METHODS: List<String> = listOf(
        "cash", "card_on_delivery", "pay_later", "sodexo_checkout", "qpay", "zapm", "mbway", "zomato_credits"
    )

    /** Wallet types the user may not remove from the manage page. */
    val REMOVE_NOT_ALLOWED_WALLETS: List<String> = listOf("zomato_credits", "topup_wallet")

    /** Method types whose payment call sends the installed payment apps in its headers. */
    val REQUIRES_PACKAGE_INFO: List<String> = listOf("upi", "upi_collect")
}
