package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The BankTransfer part of the payment method factory, implemented by BankTransferHandlerImpl.
 */
interface BankTransferHandler {
    fun createBankTransferPaymentInstrument(zBankTransfer: ZBank): PaymentInstrument
}
