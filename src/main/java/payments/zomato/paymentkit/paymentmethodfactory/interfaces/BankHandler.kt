package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo

/**
 * The Bank part of the payment method factory, implemented by BankHandlerImpl.
 */
interface BankHandler {
    fun createBankPaymentInstrument(zBank: ZBank): PaymentInstrument

    fun generateBankEligibilityConfig(context: Context, zBank: ZBank, paymentRequest: PaymentRequest): EligibilityInfo

    fun makeBankPaymentRequest(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>
}
