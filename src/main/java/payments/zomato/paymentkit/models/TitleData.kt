package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain title text.
 */
data class TitleData(
    @SerializedName("text")
    @Expose
    val text: String? = null
) : Serializable
