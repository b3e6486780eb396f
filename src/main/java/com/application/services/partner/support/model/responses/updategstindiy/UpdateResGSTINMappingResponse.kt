/*
 * Carries the result of updating the GSTIN mapping: the resulting option and a dialog to show,
 * either of which may be null.
 */
package com.application.services.partner.support.model.responses.updategstindiy

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateResGSTINMappingResponse(
    @Expose
    @SerializedName("gstin_option")
    val gstinOption: GSTINOption?,

    @Expose
    @SerializedName("dialog")
    val dialog: DialogData?,
)
