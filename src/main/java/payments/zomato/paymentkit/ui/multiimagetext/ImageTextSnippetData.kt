/*
 * One image-and-text row that Gson reads from the title, title_color and image keys; titleTextSize
 * is set in code, and null means the default size.
 */
package payments.zomato.paymentkit.ui.multiimagetext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ImageTextSnippetData(
        @Expose @SerializedName("title")
        val title: String?,
        @Expose @SerializedName("title_color")
        val titleColor: String?,
        @Expose @SerializedName("image")
        val imageURL: String?,
        var titleTextSize: Float? = null) : Serializable
