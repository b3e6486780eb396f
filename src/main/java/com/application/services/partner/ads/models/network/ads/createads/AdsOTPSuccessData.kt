package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Result of OTP verification. It carries a success dialog and a failure dialog, and either may be
 * null, so callers must check before showing one.
 */
data class AdsOTPSuccessData (

    @SerializedName("campaign_id")
    @Expose
    val campaignId: String?,

    @SerializedName("redirect_action")
    @Expose
    val redirectAction: String?,

    @SerializedName("success_dialog_data")
    @Expose
    val successDialogData: DialogData?,

    @SerializedName("failure_dialog_data")
    @Expose
    val failureDialogData: DialogData?

) {
    /** The screen to open next ("redirect_action": PAYMENT_SCREEN, STATUS_SCREEN), as the renew screen reads it. */
    val screenType: String?
        get() = redirectAction

    /** The campaign the next screen is about. */
    val payload: String?
        get() = campaignId

    /** The same campaign id, which the next screen (status or payment) is opened with. */
    val url: String?
        get() = campaignId

    /** The dialog of a created campaign ([successDialogData]), and of a status to report ([failureDialogData]). */
    val dialogData: DialogData?
        get() = successDialogData

    val statusDialogData: DialogData?
        get() = failureDialogData
}
