package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds the dialog shown when OTP handling fails. The dialog may be null.
 */
data class AdsOTPFailureData(

    @SerializedName("dialog_data")
    @Expose
    val dialogData: DialogData?

) {
    /** The dialog to show, under the renew billing screen's name. */
    val dialog: DialogData?
        get() = dialogData
}
