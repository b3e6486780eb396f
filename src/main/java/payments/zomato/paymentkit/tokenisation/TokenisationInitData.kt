/*
 * Serializable launch data, read from intent extras under "init_model" to start the tokenisation
 * screen.
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

data class TokenisationInitData(
    val serviceType: String,
    val countryID: String,
    val orderId: String? = null,
    val source: String = ""
) : Serializable
