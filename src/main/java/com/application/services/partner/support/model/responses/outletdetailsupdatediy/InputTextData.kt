/*
 * Wraps the hint text for one input field; it is reused for outlet name, address, latitude,
 * longitude and FSSAI number.
 */
package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputTextData(
    @Expose
    @SerializedName("hint_text")
    val hintText: String?
)
