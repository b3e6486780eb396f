package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tokenisation hint shown on the right of a saved card: its text and colour, and the action a
 * tap on it starts (none makes it plain text).
 */
data class TokenisationInfoData(
    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("color")
    @Expose
    val color: String? = null,

    @SerializedName("action")
    @Expose
    val action: String? = null
) : Serializable
