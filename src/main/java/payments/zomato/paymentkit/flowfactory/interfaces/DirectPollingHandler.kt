package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

/**
 * One post-payment flow (see FlowHandler), implemented by DirectPollingHandlerImpl.
 */
interface DirectPollingHandler {
    fun generateDirectPollingFlowIntent(context: Context, makePaymentTransaction: MakePaymentTransaction): Intent
}
