/*
 * Gson model for the reply to an auto-renew update: the new auto-renew value as an integer plus an
 * optional toast and dialog.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsAutoRenewUpdateResponse(

    @Expose
    @SerializedName("auto_renew")
    val autoRenew: Int? = null,

    @Expose
    @SerializedName("toast")
    val toast: String? = null,

    @Expose
    @SerializedName("dialog_data")
    val dialogData: DialogData? = null

) {
    /**
     * Empty, so extension functions can be declared on the companion and called on the class name.
     */
    companion object
}
