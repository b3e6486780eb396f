package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The warning strip at the top of the payment options page: its text, an icon-font glyph and the
 * colours (colour strings) of the text, icon and background.
 */
data class WarningBanner(
    @SerializedName("body")
    @Expose
    val body: String? = null,

    @SerializedName("text_color")
    @Expose
    val textColor: String? = null,

    @SerializedName("icon_code")
    @Expose
    val iconCode: String? = null,

    @SerializedName("icon_color")
    @Expose
    val iconColor: String? = null,

    @SerializedName("bg_color")
    @Expose
    val backgroundColor: String? = null
) : Serializable
