package payments.zomato.paymentkit.nativeotp.viewmodel

/**
 * How an in-app OTP payment ended when it did not succeed, with the payment status the page
 * returns (1 failure, 2 unknown).
 */
sealed class NativeOTPStatusObj(val status: Int) {

    /** Failed, with a message to show on the page. */
    class FailWithDisplayingError(message: String) : NativeOTPStatusObj(1) {
        val displayErrorMessage: String = message
    }

    /** Failed, with nothing to show; the page closes. */
    class FailWithoutDisplayingError : NativeOTPStatusObj(1)

    /** The result is not known yet. */
    class UnknownStatus(val data: Any?) : NativeOTPStatusObj(2)
}
