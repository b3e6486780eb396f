/*
 * Service recovery data from JSON: customer issues, a refund policies title and compensation
 * options, each nullable.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceRecovery(

    @SerializedName("customerIssues")
    @Expose
    val customerIssueList: List<CustomerIssue>? = null,
    @SerializedName("refundPoliciesTitle")
    @Expose
    val refund_policies_title: String? = null,
    @SerializedName("compensationOptions")
    @Expose
    val refundOptions: List<RefundOptions>? = null,
) {
    /**
     * by lazy evaluates on first access and keeps that result; it yields null for a null or empty
     * list, otherwise the first issue.
     */
    val customerIssue by lazy {
        customerIssueList?.firstOrNull()
    }
}
