/*
 * Wraps the single GSTIN option returned for a newly entered GSTIN; it may be null.
 */
package com.application.services.partner.support.model.responses.updategstindiy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetNewGSTINInfoResponse(
    @Expose
    @SerializedName("gstin_option")
    val gstinOption: GSTINOption?,
)
