package payments.zomato.paymentkit.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Outer "response" envelope of the payments API; a payload without it yields a null
 * responseContainer.
 */
data class APIResponseContainer<T>(
    @SerializedName("response")
    @Expose
    val responseContainer: T? = null
) : Serializable
