package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response to campaign creation. successData and failureData are both nullable, so callers must
 * handle either being absent.
 */
data class CreateAdCampaignData(
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("success_data")
    @Expose
    val successData: AdsOTPSuccessData? = null,
    @SerializedName("failure_data")
    @Expose
    val failureData: AdsOTPFailureData? = null
) {
    /** Where the app goes next (the success data's redirect), as the renew billing screen reads it. */
    val navigation: AdsOTPSuccessData?
        get() = successData

    /** The dialog to show (the failure data's), as the renew billing screen reads it. */
    val dialogConfig: AdsOTPFailureData?
        get() = failureData

    /** The same two parts under the video ads billing page's names: the next step, and the fallback. */
    val nextAction: AdsOTPSuccessData?
        get() = successData

    val fallbackInfo: AdsOTPFailureData?
        get() = failureData
}
