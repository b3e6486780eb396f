package payments.zomato.paymentkit.adcbtouchpoints.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The touch-points page of a card: its texts, the user's touch-points balance (plain and for
 * display) in the card's currency, the minimum that can be used, the amount preselected on the
 * slider, and the terms.
 */
data class TouchPointData(
    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("display_balance")
    @Expose
    val displayBalance: String? = null,

    @SerializedName("touch_points_section_message")
    @Expose
    val touchPointsSectionMessage: String? = null,

    @SerializedName("card_section_message")
    @Expose
    val cardSectionMessage: String? = null,

    @SerializedName("min_limit_message")
    @Expose
    val minLimitMessage: String? = null,

    @SerializedName("terms_message")
    @Expose
    val termsMessage: String? = null,

    @SerializedName("terms_url")
    @Expose
    val termsUrl: String? = null,

    @SerializedName("balance")
    @Expose
    val balance: String? = null,

    @SerializedName("currency")
    @Expose
    val currency: String? = null,

    @SerializedName("min_limit")
    @Expose
    val minLimit: String? = null,

    @SerializedName("initial_charge_to_touch_points")
    @Expose
    val initialChargeToTouchPoints: String? = null
) : Serializable
