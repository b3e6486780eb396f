/*
 * Builds the intent for the native OTP page. Transaction and request fields are packed into a
 * Bundle under fixed keys, and that bundle is attached as page_data to an intent that targets
 * PaymentsActivity with the handle page_native_otp. Nullable backend values get defaults here, so
 * the page receives plain booleans and ints for those keys. The track id is written both inside
 * the bundle and as a top-level extra.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.flowfactory.interfaces.NativeOTPHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/**
 * Stateless: each call builds a new Bundle and Intent from its arguments.
 */
class NativeOTPHandlerImpl : NativeOTPHandler {

    /**
     * This function sends the track id, checkout URL, ResponseURL, native OTP details etc to PaymentActivity.
     *
     * @param context                   From the Caller
     * @param paymentRequest            For the amount, card id, no cvv flow and premium checkout flags.
     * @param makePaymentTransaction    For track id, checkout URL, ResponseURL, auto fill data etc.
     */
    override fun generateNativeOTPFlowIntent(context: Context, paymentRequest: PaymentRequest, makePaymentTransaction: MakePaymentTransaction): Intent {
        // trackId, checkoutUrl and responseUrl are stored even when null, so the reader must
        // handle a null value under these keys.
        val bundle = Bundle().apply {
            putString("track_id", makePaymentTransaction.trackId)
            putString("checkout_url", makePaymentTransaction.checkoutUrl)
            putString("response_url", makePaymentTransaction.responseUrl)
            // If nativeOtpDetails is null, none of the native_otp_* keys are written. The page
            // then finds the keys missing, and none of the defaults below are applied.
            makePaymentTransaction.nativeOtpDetails?.let { nativeOTPResponseData ->
                putString("native_otp_message", nativeOTPResponseData.nativeOTPMessage)
                putString("native_otp_bank_logo", nativeOTPResponseData.nativeOTPBankLogo)
                putString("native_otp_footer", nativeOTPResponseData.nativeOTPScreenFooter)
                // A resend button that is not specified is hidden (false).
                putBoolean("native_otp_show_resend_button", nativeOTPResponseData.nativeOTPShowResendButton ?: false)
                // Unlike the other flags, the redirection message defaults to true when it is
                // unset.
                putBoolean("native_otp_show_redirection_message", nativeOTPResponseData.nativeOTPShowRedirectionMessage ?: true)
                putString("native_otp_autofill_regex", nativeOTPResponseData.nativeOTPAutofillRegex)
                putString("native_otp_screen_title", nativeOTPResponseData.nativeOtpPageTitle)
                putString("native_otp_button_title", nativeOTPResponseData.nativeOtpButtonText)
                putBoolean("native_otp_should_autofill", nativeOTPResponseData.nativeOTPShouldAutofill ?: false)
                putString("native_otp_bank_name", nativeOTPResponseData.bankName)
                // Defaults when the backend omits them: a maximum of 3 resends, a timer value of
                // 10 and a length of 0.
                putInt("native_otp_max_resend", nativeOTPResponseData.nativeOtpMaxResend ?: 3)
                putInt("native_otp_resend_timer", nativeOTPResponseData.nativeOtpTimer ?: 10)
                putInt("native_otp_length", nativeOTPResponseData.nativeOtpLength ?: 0)
            }
            // The amount comes from the request, not from the transaction.
            putString("amount", paymentRequest.transactionAmount)
            putString("source", "generic_cart")
            putSerializable(
                "autofill_data",
                makePaymentTransaction.autofillData
            )
            // Nullable request flags become false when absent.
            putBoolean("is_no_cvv_flow", paymentRequest.isNoCvvFlow ?: false)
            putBoolean("is_premium_checkout", paymentRequest.isPremiumCheckout ?: false)
            putSerializable(
                "back_button_dialog",
                makePaymentTransaction.backButtonDialogData
            )
        }

        // The handle extra names the page. card_id is set only as a top-level extra and is not put
        // in the bundle.
        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_native_otp")
            putExtra("page_data", bundle)
            putExtra("track_id", makePaymentTransaction.trackId)
            putExtra("card_id", paymentRequest.cardId)
        }
    }
}
