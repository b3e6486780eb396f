package payments.zomato.paymentkit.paymentmethods.model.data

import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.common.PaymentMethodType

/**
 * A payment option of a method group that is not a saved instrument (a checkout, a generic
 * method, or a wallet or UPI option still to be linked on the page). A status of 0 marks it
 * unavailable.
 */
data class Subtype(
    @SerializedName("id")
    @Expose
    val id: Long = 0,

    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("version")
    @Expose
    val version: String? = null,

    @SerializedName("display_text")
    @Expose
    val displayText: String? = null,

    @SerializedName("img_url")
    @Expose
    val imageUrl: String? = null,

    @SerializedName("payment_category")
    @Expose
    val paymentCategory: String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("subtitle_color")
    @Expose
    val subtitleColor: String? = null,

    @SerializedName("description")
    @Expose
    val description: String? = null,

    @SerializedName("description_color")
    @Expose
    val descriptionColor: String? = null,

    @SerializedName("status")
    @Expose
    val status: Int? = null,

    @SerializedName("upi_collect_linking_data")
    @Expose
    val upiCollectLinkingData: ExpandableLinkingData? = null,

    @SerializedName("wallet_linking_data")
    @Expose
    val walletLinkingData: ExpandableLinkingData? = null,

    @SerializedName("add_wallet_data")
    @Expose
    val addWalletData: String? = null
) : PaymentMethodType() {
    /** The page the add-card flow is opened from; the payment options page sets it before opening it. */
    var pageType: PaymentOptionsPageType? = null
}
