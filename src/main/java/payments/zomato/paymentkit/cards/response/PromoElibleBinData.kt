package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson model of promo-eligible card bins as integers plus a warning message, both mutable and
 * Serializable.
 */
data class PromoElibleBinData(
        @Expose @SerializedName("bins") var bins: Array<Int>? = null,
    @Expose @SerializedName("warning_msg") var warnMsg : String? = null): Serializable
