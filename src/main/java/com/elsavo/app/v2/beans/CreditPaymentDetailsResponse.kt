package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Credit bill payment page: the amount options popup, the NEFT and pay CTAs, the bottom
 * container items and an optional tooltip over the pay button.
 */
@Parcelize
data class CreditPaymentDetailsResponse(
    @SerializedName("PaymentPopupData") val paymentPopupData: CreditPaymentPopupData? = null,
    @SerializedName("NeftCTA") val neftCTA: CTA? = null,
    @SerializedName("PrimaryCTA") val primaryCTA: CTA? = null,
    @SerializedName("StickyCTA") val stickyCTA: CTA? = null,
    @SerializedName("WmCTA") val wmCTA: CTA? = null,
    @SerializedName("Tnc") val tnc: String? = null,
    @SerializedName("TooltipData") val tooltipData: Tag? = null,
    @SerializedName("HidePaymentErrorText") val hidePaymentErrorText: Boolean? = null,
    @SerializedName("IsCtaDisabled") val isCtaDisabled: Boolean? = null
) : Parcelable {

    /** The same popup data, read by the screens that call it the options. */
    val options: CreditPaymentPopupData?
        get() = paymentPopupData

    // The popups shown once the payment's status is known (keys PLACEHOLDER, in this response's
    // naming: "SuccessModalPopUpData", "PendingModalPopUpData", "ErrorModalPopUpData").

    @IgnoredOnParcel
    @SerializedName("SuccessModalPopUpData")
    val successModalPopUpData: CreditPaymentStatusPopup? = null

    @IgnoredOnParcel
    @SerializedName("PendingModalPopUpData")
    val pendingModalPopUpData: CreditPaymentStatusPopup? = null

    @IgnoredOnParcel
    @SerializedName("ErrorModalPopUpData")
    val errorModalPopUpData: CreditPaymentStatusPopup? = null

    // The breakdown under the pay button and its footer line (keys as the wallet's payment
    // response names the same items: "BottomContainer", "Footer").

    @IgnoredOnParcel
    @SerializedName("BottomContainer")
    val bottomContainerData: List<CreditPaymentBottomContainerItemData>? = null

    @IgnoredOnParcel
    @SerializedName("Footer")
    val footerData: CreditPaymentBottomContainerItemData? = null

    // The bank details "pay via NEFT" shows (key PLACEHOLDER, in this response's naming).

    @IgnoredOnParcel
    @SerializedName("NeftPopupData")
    val neftPopupData: NEFTPopupData? = null

    // The bill total (key PLACEHOLDER, as the credit summary names its total: "Total"); the pay
    // request is made for the chosen amount, not this total.

    @IgnoredOnParcel
    @SerializedName("Total")
    val totalAmount: Double? = null
}
