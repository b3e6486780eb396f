/*
 * Banner payload read from JSON by Gson and Serializable so it can be passed on. The curator
 * rebuilds it with id set to the section index and aspectRatio fixed at 3.5.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * id and aspectRatio carry no SerializedName, unlike every other field here.
 */
data class BannerData(
    val id: Long,
    val aspectRatio : Float,
    @SerializedName("title")
    @Expose val title: String? = null,
    @SerializedName("subtitle")
    @Expose val subtitle: String? = null,
    @SerializedName("subtitle_subtext")
    @Expose val subtitleSubtext: String? = null,
    @SerializedName("subtitle_subtext_colour")
    @Expose val subtitleSubtextColour: String? = null,
    @SerializedName("bg_image")
    @Expose var bgImageUrl: String? = null,
    @SerializedName("bottom_sheet_data")
    @Expose val bottomSheetResponseWrapper: BottomSheetResponseWrapper? = null

    ) : Serializable
