package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tokenisation hint shown on the right of a saved card: its text and colour, and the action a
 * tap on it starts (none makes it plain text), and an optional icon before the text.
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
    val action: String? = null,

    /** The icon shown before the hint's text (its glyph code and colour). */
    @SerializedName("prefix_icon")
    @Expose
    val prefixIcon: IconData? = null
) : Serializable
