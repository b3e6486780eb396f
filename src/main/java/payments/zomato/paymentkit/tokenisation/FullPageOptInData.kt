/*
 * Gson-mapped content for a full-page screen, with a status and message, a top banner image, a
 * content list, a title and subtitle, and up to two bottom buttons.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so each key may be absent from the payload, and Serializable lets
 * instances pass through Java serialization.
 */
data class FullPageOptInData(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("top_banner_image") val topBannerImage: String?,
    @Expose @SerializedName("content_list") val contentList: List<ContentData>?,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("subtitle") val subtitle: String?,
    @Expose @SerializedName("bottom_button_1") val bottomButton1: Button?,
    @Expose @SerializedName("bottom_button_2") val bottomButton2: Button?
) : Serializable
