package payments.zomato.paymentkit.adcbtouchpoints.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The touch-points endpoint's answer: its status and the page data.
 */
data class TouchPointResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("data")
    @Expose
    val touchPointData: TouchPointData? = null
) : Serializable
