/*
 * Holds a page result as two optional strings, data and trigger_action, both mapped by Gson and
 * Serializable.
 */
package payments.zomato.paymentkit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentPageResultData(
    @Expose
    @SerializedName("data") val data: String? = null,
    @Expose
    @SerializedName("trigger_action") val triggerAction: String? = null
): Serializable
