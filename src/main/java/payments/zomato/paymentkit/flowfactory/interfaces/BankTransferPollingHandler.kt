package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

/**
 * One post-payment flow (see FlowHandler), implemented by BankTransferPollingHandlerImpl.
 */
interface BankTransferPollingHandler {
    fun generateBankTransferPollingFlowIntent(context: Context, makePaymentTransaction: MakePaymentTransaction): Intent
}
