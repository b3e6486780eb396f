/*
 * Turns a make-payment response into the Android Intent that opens the next payment screen.
 * getIntent first works out a flow-type string from the response, then dispatches on it to the
 * matching builder on PaymentHandler.flowHandler. It passes the context and the transaction, plus
 * the payment request for flows that need it. The flow type is worked out again on every call and
 * is not cached.
 */
package payments.zomato.paymentkit.flowfactory.helper

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler

class FlowNavigationHelper(
    private val context: Context,
    private val makePaymentResponse: MakePaymentResponse,
    private val paymentRequest: PaymentRequest,
    private val paymentInstrument: PaymentInstrument? = null,
) {

    /**
     * Get the flow type from makePaymentResponse
     *
     *  When flow type is explicitly returned from backend, set that flow type in [flowType]
     * If flowtype is not explicitly returned from backend then have a new condition and set the flow type
     *
     */
    private fun decideFlowType(): String {
        // Stays blank unless the status is pending and one of the rules below matches. getIntent's
        // else branch then throws.
        var flowType: String = ""
        // Only a pending response gets a flow. Any other status leaves the type blank.
        if (makePaymentResponse.status == "pending") {
            // A flow type sent by the backend wins over an inferred one. The order of the checks
            // matters: a transaction with both a checkoutUrl and authTypeOtp == 1 is treated as
            // redirection.
            if (makePaymentResponse.transaction?.flowType != null) {
                flowType = makePaymentResponse.transaction?.flowType ?: ""
            } else if (makePaymentResponse.transaction?.checkoutUrl != null) {
                flowType = "redirection"
            } else if (makePaymentResponse.transaction?.authTypeOtp == 1) {
                flowType = "otp_verification"
            }
        }
        return flowType
    }

    /** The same intent, read as a property by some callers. */
    @get:JvmName("navigationIntent")
    val intent: Intent
        get() = getIntent()

    fun getIntent(): Intent {
        val flowType = decideFlowType()
        // This check runs after decideFlowType but before dispatch. A missing transaction
        // therefore throws this error even when the flow type is blank, and every builder gets a
        // non-null transaction.
        val makePaymentTransaction = makePaymentResponse.transaction ?: throw RuntimeException("[CRASH] no transaction data")
        // Any string not listed here throws, including a flow type sent by the backend that has no
        // branch.
        return when (flowType) {
            "wallet_app_invoke" -> {
                PaymentHandler.flowHandler.generateWalletInvokeFlowIntent(context, makePaymentTransaction)
            }

            "redirection" -> {
                PaymentHandler.flowHandler.generateRedirectionFlowIntent(context, paymentRequest, makePaymentTransaction)
            }

            "otp_verification" -> {
                PaymentHandler.flowHandler.genetateOTPVerificationFlowIntent(context, paymentRequest, makePaymentTransaction)
            }

            "direct_polling" -> {
                PaymentHandler.flowHandler.generateDirectPollingFlowIntent(context, makePaymentTransaction)
            }

            "intent_flow" -> {
                PaymentHandler.flowHandler.generateIntentFlowIntent(context, makePaymentTransaction, paymentRequest)
            }

            "upi" -> {
                // "upi" reuses the same intent-flow builder as "intent_flow".
                PaymentHandler.flowHandler.generateIntentFlowIntent(context, makePaymentTransaction, paymentRequest)
            }

            "native_otp" -> {
                PaymentHandler.flowHandler.generateNativeOTPFlowIntent(context, paymentRequest, makePaymentTransaction)
            }

            "bank_transfer" -> {
                PaymentHandler.flowHandler.generateBankTransferPollingFlowIntent(context, makePaymentTransaction)
            }

            else -> throw RuntimeException("[CRASH] invalid flow type")
        }
    }
}
