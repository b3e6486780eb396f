/*
 * Holds an icon, title and status id; CustomerIssuesData uses this one shape for both its
 * open-issues and no-issues blocks.
 */
package com.application.services.partner.statistics.data.customerissues

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerIssuesSummary(
    @SerializedName("icon")
    @Expose
    val icon: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("status_id")
    @Expose
    val statusId: String?
)
