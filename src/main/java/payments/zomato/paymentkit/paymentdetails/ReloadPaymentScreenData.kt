/*
 * Holds one optional post_body string, which Gson reads from JSON; Serializable lets it pass
 * through Java serialization.
 */
package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReloadPaymentScreenData(
        @SerializedName("post_body")
        @Expose
        val postBody: String? = null
) : Serializable
