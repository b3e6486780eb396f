/*
 * Gson fills these properties from a JSON object by reading the snake_case key named in each
 * @SerializedName. @Expose keeps a field when Gson is built to include only exposed fields, and
 * Serializable lets the object pass through Java serialization.
 */
package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so a missing JSON key leaves that property null; amount alone
 * is var and can be reassigned after parsing.
 */
data class OpenSelectPaymentsPageData(
        @SerializedName("is_from_retry_flow")
        @Expose
        val isFromRetryFlow: Boolean? = null,
        @SerializedName("service_type")
        @Expose
        val serviceType: String? = null,
        @SerializedName("country_id")
        @Expose
        val countryID: Int? = null,
        @SerializedName("amount")
        @Expose
        var amount: String? = null,
        @SerializedName("price_text")
        @Expose
        val priceText: String? = null,
        @SerializedName("criteria")
        @Expose
        val criteria: String? = null,
        @SerializedName("additional_params")
        @Expose
        val additionalParams: String? = null,
        @SerializedName("online_payments_flag")
        @Expose
        val onlinePaymentFlag: String? = null,
        @SerializedName("business_s2s_features")
        @Expose
        val businessFeatures: List<String>? = null
) : Serializable
