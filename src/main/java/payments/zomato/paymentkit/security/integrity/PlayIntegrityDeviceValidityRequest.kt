/*
 * Body of the validity POST. Its nonce carries only the package-plus-timestamp part, not the
 * Base64 nonce sent to Play.
 */
package payments.zomato.paymentkit.security.integrity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlayIntegrityDeviceValidityRequest(

    @Expose
    @SerializedName("app_nonce")
    val nonce: String?,
    @Expose
    @SerializedName("token")
    val token: String?
) : Serializable
