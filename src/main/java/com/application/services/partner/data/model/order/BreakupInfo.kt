/*
 * Header, subtitle and body of a charge breakup, mapped from JSON by Gson.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The names differ from the keys: header reads "title" and chargeDescription reads "subtitle".
 */
data class BreakupInfo (

	@SerializedName("title") @Expose val header : String? = null,
	@SerializedName("subtitle") @Expose val chargeDescription : String? = null,
	@SerializedName("body") @Expose val body : BreakupInfoValues? = null
)
