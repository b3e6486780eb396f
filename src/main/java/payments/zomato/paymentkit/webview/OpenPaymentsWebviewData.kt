/*
 * Carries an optional checkout URL and response URL, mapped by Gson from checkout_url and
 * response_url, and Java-serializable.
 */
package payments.zomato.paymentkit.webview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OpenPaymentsWebviewData(
        @SerializedName("checkout_url")
        @Expose
        val checkoutUrl: String? = null,
        @SerializedName("response_url")
        @Expose
        val responseUrl: String? = null
) : Serializable
