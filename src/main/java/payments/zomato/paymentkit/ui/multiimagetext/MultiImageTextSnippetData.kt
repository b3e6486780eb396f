package payments.zomato.paymentkit.ui.multiimagetext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A bordered card of image-and-text rows with separators between them; colours are colour
 * strings, the corner radius in pixels.
 */
class MultiImageTextSnippetData(
    @Expose @SerializedName("items")
    val multiImageTextList: List<ImageTextSnippetData>? = null,
    @Expose @SerializedName("border_color")
    val borderColor: String? = null,
    @Expose @SerializedName("separator_color")
    val separatorColor: String? = null,
    @Expose @SerializedName("corner_radius")
    val cornerRadius: Float? = null
) : Serializable
