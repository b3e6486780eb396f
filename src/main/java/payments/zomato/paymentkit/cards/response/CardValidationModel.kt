/*
 * Gson model of the card validation payload, mapping snake_case JSON keys to page text, valid card
 * types, promo bin data, retain-card and verification values, and add-card button settings. Unlike
 * its nested button and bin classes, this class is not Serializable.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardValidationModel(
    @Expose @SerializedName("page_title") val pageTitle: String? = null,
    @Expose @SerializedName("valid_card_types_data") val listCardValidation : List<ZomatoValidCardTypesData>? = null,
    @Expose @SerializedName("promo_eligible_bin_data") var promoEligibleBinData : PromoElibleBinData? = null,
    @Expose @SerializedName("show_retain_card") val mShowRetainCard: Long? = null,
    @Expose @SerializedName("card_info_payments_page") val mCardInfoPaymentsPage: String? = null,
    @Expose @SerializedName("card_reverse_transaction_message") val cardReverseTransactionMessage: String? = null,
    @Expose @SerializedName("add_card_button") val addCardButtonData: AddCardButtonData? = null,
    @Expose @SerializedName("card_storage_security_message") val cardSecurityMessage: String? = null,
    @Expose @SerializedName("send_verification_value") val mSendVerificationValue: Long? = null,
    @Expose @SerializedName("default_retain_card_value") val defaultRetainCardValue : Int? = null,
    @Expose @SerializedName("additional_params") val additionalParams: String? = null
)
