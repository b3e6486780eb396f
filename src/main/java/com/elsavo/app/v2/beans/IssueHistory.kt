/*
 * Wraps a list of IssueDetail entries with issue counts and an empty-state block, parsed by Gson
 * and parcelable. Any key missing from the JSON leaves its property null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IssueHistory(
        @SerializedName("EmptyState")
        val emptyState: EmptyState? = null,
        @SerializedName("PendingIssueCount")
        val pendingIssueCount: String? = null,
        @SerializedName("TotalIssueCount")
        val totalIssueCount: Int? = null,
        @SerializedName("ReturnReason")
        val returnReason: String? = null,
        @SerializedName("IssueDetails")
        val issueDetails: List<IssueDetail>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
