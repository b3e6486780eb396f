/*
 * Gson model holding only the optional dialog content sent with video ads.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * dialogData stays null when the reply has no "dialog_data" key.
 */
data class AdsVideoAdsData(

    @Expose
    @SerializedName("dialog_data") val dialogData: DialogData? = null

)
