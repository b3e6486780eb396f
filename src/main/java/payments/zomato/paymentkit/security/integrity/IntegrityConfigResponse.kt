/*
 * Gson model for the nonce endpoint's reply; nonce is null when the field is absent.
 */
package payments.zomato.paymentkit.security.integrity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class IntegrityConfigResponse(
    @Expose
    @SerializedName("nonce")
    val nonce: String? = null
) : Serializable
