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

)
