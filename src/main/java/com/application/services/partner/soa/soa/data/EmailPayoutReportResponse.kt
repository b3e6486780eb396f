/*
 * Gson result for a payout report email: an optional message, an optional "s3_url" string and an
 * optional DialogData.
 */
package com.application.services.partner.soa.soa.data

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailPayoutReportResponse(
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("s3_url") @Expose val s3Url: String?,
    @SerializedName("dialog") @Expose val dialog: DialogData?
)
