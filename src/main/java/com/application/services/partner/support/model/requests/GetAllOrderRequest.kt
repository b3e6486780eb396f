/*
 * Order-list request body with an offset, a count, and a start and end date kept as unparsed
 * strings. All four must be passed, though each may be null.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAllOrderRequest(
    @SerializedName("offSet") @Expose val offSet: Int?,
    @SerializedName("count") @Expose val count: Int?,
    @SerializedName("start_date") @Expose val startDate: String?,
    @SerializedName("end_date") @Expose val endDate: String?
)
