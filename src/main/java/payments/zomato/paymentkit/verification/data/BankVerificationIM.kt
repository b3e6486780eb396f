package payments.zomato.paymentkit.verification.data

import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails

/**
 * The bank transfer variant of the verification start data: the account to transfer to, the
 * amount text, the transfer instructions and how long the account stays valid. The page counts
 * down to that expiry.
 */
class BankVerificationIM(
    trackId: String,
    message: String,
    val bankImageUrl: String,
    val accName: String,
    val accNameTitle: String?,
    val accNumber: String,
    val accNumberTitle: String?,
    val transferAmountText: String,
    val transferInstructionUrl: String?,
    val transferInstructionText: String?,
    val accountExpiryTime: Int?,
    val accountExpiryText: String,
    private val landingPage: String?
) : InitModel(trackId, message, showTimer = true, source = "bank_transfer") {

    override val landingPageUrl: String?
        get() = landingPage

    companion object {
        fun get(
            trackId: String,
            message: String,
            bankImageUrl: String,
            details: BankTransferDetails,
            landingPageUrl: String?
        ): BankVerificationIM = BankVerificationIM(
            trackId = trackId,
            message = message,
            bankImageUrl = bankImageUrl,
            accName = details.accountName.orEmpty(),
            accNameTitle = details.accountNameTitle,
            accNumber = details.accountNumber.orEmpty(),
            accNumberTitle = details.accountNumberTitle,
            transferAmountText = details.transferAmountText.orEmpty(),
            transferInstructionUrl = details.transferInstructionUrl,
            transferInstructionText = details.transferInstructionText,
            accountExpiryTime = details.accountExpiryTime,
            accountExpiryText = details.accountExpiryText.orEmpty(),
            landingPage = landingPageUrl?.takeIf { it.isNotEmpty() }
        )
    }
}
