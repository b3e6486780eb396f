package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * One post-payment flow (see FlowHandler), implemented by RedirectionHandlerImpl.
 */
interface RedirectionHandler {
    fun generateRedirectionFlowIntent(context: Context, paymentRequest: PaymentRequest, makePaymentTransaction: MakePaymentTransaction): Intent
}
