/*
 * Holds a payment bottom sheet parsed from JSON: an optional banner header, an info snippet, a
 * title, separate subtext and color strings for the promo-eligible and promo-ineligible cases, and
 * a height ratio. Gson maps each snake_case key through @SerializedName, and a key missing from
 * the payload leaves its field null.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.tokenisation.HeaderData
import payments.zomato.paymentkit.tokenisation.InfoSnippetData

/**
 * Every field is nullable, so callers must handle a sheet with no header, title or height ratio;
 * the JSON key banner_data fills headerData.
 */
class BottomSheetData(
    @SerializedName("banner_data")
    @Expose
    val headerData: HeaderData?,
    @SerializedName("info_snippet")
    @Expose
    val infoSnippetData: InfoSnippetData?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("promo_eligible_subtext")
    @Expose
    val promoEligibleSubtext: String?,
    @SerializedName("promo_ineligible_subtext")
    @Expose
    val promoInEligibleSubtext: String?,
    @SerializedName("promo_eligible_subtext_color")
    @Expose
    val promoEligibleSubtextColor: String?,
    @SerializedName("promo_ineligible_subtext_color")
    @Expose
    val promoEnEligibleSubtextColor: String?,
    @SerializedName("height_ratio")
    @Expose
    val heightRatio: Double?,
) : Serializable {
}
