/*
 * Serializable holder for a payment method option's extras: a tokenisation-flow flag that defaults
 * to false, plus optional tokenisation and UPI data.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import java.io.Serializable

import payments.zomato.paymentkit.models.TokenisationInfoData
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpiData

data class ExtraData(
    val isTokenisationPageFlow: Boolean = false,
    val tokenisationInfoData: TokenisationInfoData? = null,
    val upiData: ZUpiData? = null
): Serializable
