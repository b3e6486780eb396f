/*
 * Holds a message and the list of stock-status choices. It does not override equals, so two
 * instances are equal only when they are the same object.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.data.model.TimingSelectOption
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StockStatusResponse(
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("stockStatuses") @Expose val stockStatuses: ArrayList<TimingSelectOption>?
)
