package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.flowfactory.interfaces.OTPVerificationHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class OTPVerificationHandlerImpl : OTPVerificationHandler {

    /**
     * This function sends the data to order id, track id, checkout URL, ResponseURL, OTPMessage etc to PaymentActivity.
     *
     * @param context                   From the Caller
     * @param paymentRequest            For the orderId and amount
     * @param makePaymentTransaction    For track id, checkout URL, ResponseURL, OTPMessage
     */
    override fun genetateOTPVerificationFlowIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent {
        // The OTP page reads these keys from page_data, and order_id comes from the request rather
        // than the transaction.
        val bundle = Bundle().apply {
            putString("order_id", paymentRequest.orderId)
            putString("track_id", makePaymentTransaction.trackId)
            putString("checkout_url", makePaymentTransaction.checkoutUrl)
            putString("response_url", makePaymentTransaction.responseUrl)
            putString("amount", paymentRequest.transactionAmount)
            // authTypeOtp is turned into a boolean, true only for 1. Any other value, including
            // null, gives false.
            putBoolean("auth_type_otp", makePaymentTransaction.authTypeOtp == 1)
            putString("otp_message", makePaymentTransaction.otpMessage)
        }

        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_otp_verification")
            putExtra("page_data", bundle)
            putExtra("track_id", makePaymentTransaction.trackId)
        }
    }
}
