package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.flowfactory.interfaces.RedirectionHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class RedirectionHandlerImpl : RedirectionHandler {

    /**
     * Opens the bank's page in the payments web view: PaymentsActivity hands "page_data" on to
     * it, with the checkout and response urls it loads and watches for.
     */
    override fun generateRedirectionFlowIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent {
        val bundle = Bundle().apply {
            putString("order_id", paymentRequest.orderId)
            putString("track_id", makePaymentTransaction.trackId)
            putString("checkout_url", makePaymentTransaction.checkoutUrl)
            putString("response_url", makePaymentTransaction.responseUrl)
            putSerializable("autofill_data", makePaymentTransaction.autofillData)
            putSerializable("back_button_dialog", makePaymentTransaction.backButtonDialogData)
        }

        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_redirection")
            putExtra("page_data", bundle)
            putExtra("track_id", makePaymentTransaction.trackId)
        }
    }
}
