/*
 * Carries the body of the customer issues section: a title, a rating with its label, the list of
 * CustomerIssue rows, and two CustomerIssuesSummary blocks, one under open_issues and one under
 * no_issues.
 */
package com.application.services.partner.statistics.data.customerissues

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerIssuesData(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("rating_title")
    @Expose
    val ratingTitle: String?,
    @SerializedName("rating")
    @Expose
    val rating: String?,
    @SerializedName("issues")
    @Expose
    val issues: List<CustomerIssue>?,
    @SerializedName("open_issues")
    @Expose
    val openIssues: CustomerIssuesSummary?,
    @SerializedName("no_issues")
    @Expose
    val noIssues: CustomerIssuesSummary?
)
