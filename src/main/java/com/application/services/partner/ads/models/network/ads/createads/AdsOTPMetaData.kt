/*
 * Wraps the OTP step's layout info, which is null when the layout_info key is absent.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsOTPMetaData(

    @SerializedName("layout_info")
    @Expose
    val layoutInfo: OtpLayoutInfo?

)
