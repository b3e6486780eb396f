package payments.zomato.paymentkit.banksv2.response

import java.io.Serializable

/**
 * The bank list endpoint's answer, read by the bank options page.
 */
class GetBanks : Serializable
