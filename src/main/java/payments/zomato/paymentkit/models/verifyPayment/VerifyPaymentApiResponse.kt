/*
 * Holds the verify-payment reply as Gson fills it from JSON, with defaults kept when a key is
 * absent. Container wraps it under the "response" key. paymentStatus maps the raw status text to a
 * numeric code through PaymentUtils.
 */
package payments.zomato.paymentkit.models.verifyPayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import payments.zomato.paymentkit.common.PaymentUtils

class VerifyPaymentApiResponse {


    @SerializedName("status")
    @Expose
    val status: String = ""

    /**
     * Gson sets fields by reflection, so a JSON null can reach this non-null field; the getter
     * returns an empty string instead.
     */
    @SerializedName("message")
    @Expose
    var message: String = ""
        get() = if (field == null) {
            ""
        } else field

    @SerializedName("track_id")
    @Expose
    val trackId: String = ""
        get() = if (field == null) {
            ""
        } else field

    @SerializedName("poll_interval")
    @Expose
    val pollInterval: Int = 5

    @SerializedName("retry_count")
    @Expose
    internal var retryCount: Int = 0

    val paymentStatus: Int
        get() = PaymentUtils.getPaymentStatus(status)

    /**
     * Lets code outside the module read the internal retryCount.
     */
    fun getRetryCount(): Int {
        return retryCount
    }

    class Container {
        @SerializedName("response")
        @Expose
        var response: VerifyPaymentApiResponse? = null
    }
}
