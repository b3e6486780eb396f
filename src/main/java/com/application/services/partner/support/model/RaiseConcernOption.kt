/*
 * Holds one raise-concern input option parsed from JSON by Gson: a styled title, placeholder hint,
 * issue description and whether filling it in is optional.
 */
package com.application.services.partner.support.model

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RaiseConcernOption(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,

    @SerializedName("placeholder_text")
    @Expose
    val hint: String?,

    @SerializedName("issue_description")
    @Expose
    val issueDescription: String?,

    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean?
)
