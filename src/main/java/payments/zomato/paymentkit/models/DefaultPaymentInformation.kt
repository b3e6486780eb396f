package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * The result of the default-payment-method fetch: the instrument to preselect (null when there is
 * none), the credits wallet, whether to show the loader before placing the order, and whether the
 * user must pick another method.
 */
data class DefaultPaymentInformation(
    val paymentInstrument: PaymentInstrument? = null,
    val zomatoCreditsInfo: ZomatoCreditsInfo? = null,
    val showLoaderBeforeOrder: Boolean = false,
    val shouldChangePaymentMethod: Boolean? = null
) : Serializable
