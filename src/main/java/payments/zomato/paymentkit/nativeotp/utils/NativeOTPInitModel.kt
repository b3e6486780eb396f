package payments.zomato.paymentkit.nativeotp.utils

import java.io.Serializable

/**
 * What the in-app OTP page opens with: the order and transaction, the bank page's urls (for the
 * "complete on bank page" fallback), the amount, and the page's texts, bank logo and resend rules.
 */
data class NativeOTPInitModel(
    val orderId: String? = null,
    val trackId: String? = null,
    val checkoutURL: String? = null,
    val responseURL: String? = null,
    val amount: String? = null,
    val source: String? = null,
    val otpMessage: String? = null,
    val otpLogoUrl: String? = null,
    val otpBankMessage: String? = null,
    val showResend: Boolean = false,
    val showRedirection: Boolean = false,
    val bankName: String? = null,
    val nativeOtpMaxResend: Int = 0,
    val nativeOTPTimer: Int = 0,
    val nativeOTPScreenTitle: String = "",
    val nativeOTPButtonText: String = "",
    val isNoCVVFlow: Boolean = false,
    val isPremiumCheckoutFlow: Boolean = false
) : Serializable
