/*
 * Top of the verification tree Gson reads: a title and ordered VerificationContent entries, each
 * of which may carry a VerificationSubContent.
 */
package com.application.services.partner.data.model.order.complaints

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerificationStatus(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose
    @SerializedName("contents")
    val contents: List<VerificationContent>?,
)
