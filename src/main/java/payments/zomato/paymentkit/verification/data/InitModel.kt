package payments.zomato.paymentkit.verification.data

import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * What a payment verification (polling) page starts with: the transaction's track id, the text to
 * show while verifying, whether the page counts down to an expiry, the dialog to confirm leaving,
 * and the payment method type (e.g. "upi_collect").
 */
open class InitModel(
    val trackId: String,
    val message: String,
    val showTimer: Boolean = false,
    val timerText: String? = null,
    val backButtonDialogData: AlertData? = null,
    val source: String? = null
) : Serializable {

    val verificationMessage: String
        get() = message

    val shouldExpireScreen: Boolean
        get() = showTimer

    val paymentMethodType: String?
        get() = source

    /** The page to open once the payment is verified; none by default. */
    open val landingPageUrl: String?
        get() = null
}
