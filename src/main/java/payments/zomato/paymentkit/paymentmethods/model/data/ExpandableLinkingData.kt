package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The inline linking form of a payment option that is linked on the page itself (a UPI id or a
 * wallet phone number): texts, the input hint and the regex the input must match.
 */
data class ExpandableLinkingData(
    @SerializedName("submit_text")
    @Expose
    val submitText: String? = null,

    @SerializedName("description")
    @Expose
    val description: String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("regex")
    @Expose
    val regex: String? = null,

    @SerializedName("description_image")
    @Expose
    val descriptionImage: String? = null,

    @SerializedName("error_message")
    @Expose
    val errorMessage: String? = null,

    @SerializedName("error_messsage")
    @Expose
    val errorMesssage: String? = null,

    @SerializedName("input_hint")
    @Expose
    val inputHint: String? = null
) : Serializable
