/*
 * Gson model that pairs a string-to-string input map with a postback_params string; either one may
 * be null.
 */
package com.application.services.partner.epicentre.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeadListSaveInputData(

    @field:Expose @field:SerializedName("input")
    val inputResponse: Map<String, String>?,

    @field:Expose @field:SerializedName("postback_params")
    val postbackParams: String?,

)
