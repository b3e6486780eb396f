/*
 * Gson model pairing an optional left image string with a message; both are nullable, and it is
 * Serializable.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContentData (
    @Expose
    @SerializedName("left_image")
    val leftImage: String?,
    @Expose
    @SerializedName("message")
    val message: String?
) : Serializable
