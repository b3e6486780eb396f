package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An icon-font glyph code and its colour (a colour string).
 */
data class IconData(
    @SerializedName("code")
    @Expose
    val code: String? = null,

    @SerializedName("color")
    @Expose
    val color: String? = null
) : Serializable
