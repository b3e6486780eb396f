package payments.zomato.paymentkit.verification.data

import androidx.lifecycle.LiveData

/**
 * The bank transfer page's data: the account details and the expiry countdown (seconds left).
 */
interface IBankPaymentVerificationRepo {
    fun accountExpiryTimeLD(): LiveData<Int>
    fun getAccountExpiryTime(): Int
    fun getAccountExpiryText(): String
    fun getAccountName(): String
    fun getAccountNameTitle(): String
    fun getAccountNumber(): String
    fun getAccountNumberTitle(): String
    fun getBankImageUrl(): String
    fun getBankTransferInstructionUrl(): String
    fun getCurrentAccountExpiryTime(): Int
    fun getInstructionButtonText(): String
    fun getTimerPlaceholder(): String
    fun getTransferAmountText(): String
}
