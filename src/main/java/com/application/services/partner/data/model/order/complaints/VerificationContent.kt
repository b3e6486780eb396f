/*
 * One Gson-mapped verification entry: a styled title and an optional VerificationSubContent block,
 * held in lists by VerificationStatus.
 */
package com.application.services.partner.data.model.order.complaints

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerificationContent(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose
    @SerializedName("subcontents")
    val subContent: VerificationSubContent?,
)
