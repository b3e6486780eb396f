/*
 * Cart order body made of a list of TapeCartRequestItem lines plus TapeAddressData, which is sent
 * as customer_details. Both must be passed, and either may be null.
 */
package com.application.services.partner.support.model.requests

import com.application.services.partner.support.screens.tapes.TapeAddressData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TapeCartRequest(
    @SerializedName("items") @Expose val items: List<TapeCartRequestItem>?,
    @SerializedName("customer_details") @Expose val customerDetails: TapeAddressData?,
)
