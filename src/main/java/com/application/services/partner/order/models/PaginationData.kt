/*
 * Gson paging model: next_start is read into a non-null Int, while has_more may be absent and stay
 * null.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaginationData(
    @Expose @SerializedName("next_start") val nextStart : Int,
    @Expose @SerializedName("has_more") val hasMore: Boolean?
)
