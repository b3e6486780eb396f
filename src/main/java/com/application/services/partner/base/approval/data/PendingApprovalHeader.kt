/*
 * Holds a nullable title and subtitle for a header, mapped from JSON by Gson through the
 * serialized names.
 */
package com.application.services.partner.base.approval.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PendingApprovalHeader(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null
)
