package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

/**
 * One post-payment flow (see FlowHandler), implemented by WalletInvokeHandlerImpl.
 */
interface WalletInvokeHandler {
    fun generateWalletInvokeFlowIntent(context: Context, makePaymentTransaction: MakePaymentTransaction): Intent
}
