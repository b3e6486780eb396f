/*
 * Gson model for one payment option, holding its code, labels, enabled and selected flags, offer
 * details and the action taken on click. Only isSelected and offerInfoData are var, so those two
 * can be changed after parsing, for example to mark which option is chosen.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentMethod2(
    @SerializedName("payment_code")
    @Expose
    val paymentCode : Int,

    @SerializedName("display_text")
    @Expose
    val paymentDisplayText : String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle : String? = null,

    @SerializedName("is_enabled")
    @Expose
    val isEnabled : Boolean? = null,

    @SerializedName("is_selected")
    @Expose
    var isSelected : Boolean? = null,

    @SerializedName("offers_info_data")
    @Expose
    var offerInfoData : OfferInfoData? = null,

    @SerializedName("clickable_action")
    @Expose
    val clickableInfoData: AdsBillingClickableInfo? = null
) {
    // String form is reported under the name PaymentMethod
    override fun toString(): String {
        // Fields appear in declaration order, matching the default data-class layout except for
        // the class name.
        return "PaymentMethod(paymentCode=$paymentCode, paymentDisplayText=$paymentDisplayText, subtitle=$subtitle, " +
                "isEnabled=$isEnabled, isSelected=$isSelected, offerInfoData=$offerInfoData, " +
                "clickableInfoData=$clickableInfoData)"
    }
}
