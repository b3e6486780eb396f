package payments.zomato.paymentkit.cards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.cards.response.cvvscreen.CardDetailsObjectResponse
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.TokenisationInfoData

/**
 * A saved card as the payments API returns it. isRecache means the CVV must be entered again
 * before paying; isTouchPointEligible sends the user to the touch-points screen first.
 */
data class ZCard(
    @SerializedName("card_id")
    @Expose
    var cardId: Int = 0,

    @SerializedName("card_name")
    @Expose
    var cardName: String? = null,

    @SerializedName("card_token")
    @Expose
    var cardToken: String? = null,

    @SerializedName("first_six_digits")
    @Expose
    var firstSixDigits: String? = null,

    @SerializedName("last_four_digits")
    @Expose
    var lastFourDigits: String? = null,

    @SerializedName("img_url")
    @Expose
    var imageUrl: String? = null,

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null,

    @SerializedName("subtitle_color")
    @Expose
    var subtitleColor: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("description_color")
    @Expose
    var descriptionColor: String? = null,

    @SerializedName("status")
    @Expose
    var status: Int = 0,

    @SerializedName("retain_card")
    @Expose
    var retainCard: Int = 0,

    @SerializedName("is_recache")
    @Expose
    var isRecache: Boolean = false,

    @SerializedName("is_touchpoint_eligible")
    @Expose
    var isTouchPointEligible: Boolean = false,

    @SerializedName("card_cvv_details")
    @Expose
    var cardCvvDetails: CardDetailsObjectResponse? = null,

    @SerializedName("no_cvv_details")
    @Expose
    var noCvvDetailsData: NoCvvDetailsData? = null
) : PaymentMethodType() {
    /** Digits of the card's CVV (as "cvv_length" of the card types), checked on the CVV page. */
    @SerializedName("cvv_length")
    @Expose
    var cvvLength: Int = 0

    /** The tokenisation notice of the card ("tokenisation_info"), shown on its option row. */
    @SerializedName("tokenisation_info")
    @Expose
    var tokenisationInfo: TokenisationInfoData? = null

    fun tokenisationInfoData(): TokenisationInfoData? = tokenisationInfo
}
