/*
 * Body of a BreakupInfo: a list of charge rows, a footer total row and a button message.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The names differ from the keys: totalCharge reads "footer", buttonText reads "button", and
 * chargeBreakupList reads "keyValues".
 */
data class BreakupInfoValues (

	@SerializedName("footer") @Expose val totalCharge : ChargeKeyValue? = null,
	@SerializedName("button") @Expose val buttonText : AppMessage? = null,
	@SerializedName("keyValues") @Expose val chargeBreakupList : List<ChargeKeyValue>? = null
)
