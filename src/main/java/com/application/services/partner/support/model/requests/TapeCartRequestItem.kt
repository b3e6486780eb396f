/*
 * One cart line in which itemId may be null, but quantity is a non-null Int with no default.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TapeCartRequestItem(
    @SerializedName("item_id") @Expose val itemId: String?,
    @SerializedName("quantity") @Expose val quantity: Int,
)
