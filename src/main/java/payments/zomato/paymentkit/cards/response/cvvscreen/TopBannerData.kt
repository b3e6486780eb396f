package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.IconData
import payments.zomato.paymentkit.models.TitleData

/**
 * The banner at the top of the CVV page: an icon, a title, and its background and border colours
 * (colour strings).
 */
data class TopBannerData(
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("title") val titleData: TitleData? = null,
    @Expose @SerializedName("bg_color") val bgColor: String? = null,
    @Expose @SerializedName("border_color") val borderColor: String? = null
) : Serializable
