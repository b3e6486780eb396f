/*
 * Top-level response for a standalone customer issues request, carrying status, message and a
 * string code beside the same CustomerIssuesInfo section that StatsHomeFeed embeds under
 * customer_issues.
 */
package com.application.services.partner.statistics.data.customerissues

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerIssuesResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("code")
    @Expose
    val code: String?,
    @SerializedName("customer_issues")
    @Expose
    val customerIssuesInfo: CustomerIssuesInfo?
)
