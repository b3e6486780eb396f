/*
 * Pairs an order number with its list of Issue items under the JSON keys OrderNumber and Issues,
 * and is parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IssueRequestData(
        @SerializedName("OrderNumber")
        val orderNo: String? = null,
        @SerializedName("Issues")
        val issues: List<Issue>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
