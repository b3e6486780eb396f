/*
 * Wraps the reply to the ad creation info call: code, status and message sit beside the payload
 * under data.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.data.UnauthorisedData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson leaves any absent key null; zCode and unauthorisedData are var and may be reassigned after
 * parsing.
 */
data class AdsCreateInfoResponse(
    @SerializedName("code")
    @Expose
    val code: Int? = null,

    @SerializedName("data")
    @Expose
    val adsCreateInfoData: AdsCreateInfoData? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("zCode")
    @Expose
    var zCode: Int?,

    @SerializedName("authData")
    @Expose
    var unauthorisedData: UnauthorisedData?,

    @SerializedName("webview_config")
    @Expose
    val webviewConfig: AdsHomeWebViewConfig?

)
