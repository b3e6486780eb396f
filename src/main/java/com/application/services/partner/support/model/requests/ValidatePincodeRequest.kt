/*
 * Pairs a pincode string with a numeric country id for validation. Both must be passed, and either
 * may be null.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidatePincodeRequest(
	@SerializedName("pincode") @Expose val pincode: String?,
	@SerializedName("country_id") @Expose val countryId: Int?,
)
