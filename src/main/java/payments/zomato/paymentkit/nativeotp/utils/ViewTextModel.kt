package payments.zomato.paymentkit.nativeotp.utils

/**
 * The texts and bank logo the in-app OTP page shows. The screen's own button text, when the
 * server sent one, wins over the default "confirm <amount>" text.
 */
class ViewTextModel(
    otpMessage: String,
    buttonText: String,
    sendTo: String,
    val subText: String,
    logoURL: String,
    bankName: String,
    nativeOTPScreenTitle: String,
    nativeOTPButtonText: String
) {
    val otpMessageText: String = otpMessage
    val otpScreenButtonText: String = nativeOTPButtonText.ifEmpty { buttonText }
    val otpResendText: String = sendTo
    val otpBankLogoImgUrl: String = logoURL
    val otpBankName: String = bankName
    val otpScreenTitle: String = nativeOTPScreenTitle
}
