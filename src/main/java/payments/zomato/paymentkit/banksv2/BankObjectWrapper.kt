package payments.zomato.paymentkit.banksv2

import payments.zomato.paymentkit.banks.ZBank
import java.io.Serializable

/**
 * The bank picked on the bank options page and the result key it is returned under
 * ("saved_bank" for netbanking, "bank_transfer" for bank transfer).
 */
data class BankObjectWrapper(
    val bank: ZBank,
    val requestKey: String
) : Serializable
