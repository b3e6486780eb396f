/*
 * Describes one customer issue with its type, display text, id and order count; the non-null Int
 * fields read 0 when their key is absent.
 */
package com.application.services.partner.statistics.data.customerissues

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerIssue(
    @SerializedName("issue_type")
    @Expose
    val issueType: String?,
    @SerializedName("display_orders")
    @Expose
    val displayOrders: String?,
    @SerializedName("issue_id")
    @Expose
    val issueId: Int,
    @SerializedName("orders")
    @Expose
    val orderCount: Int
)
