/*
 * Gson-mapped banner with optional text and icon strings; a JSON key that is absent leaves its
 * field null.
 */
package com.application.services.partner.data.model.customerissues

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TipsBanner(

	@Expose
	@SerializedName("text")
	val text: String? = null,

	@Expose
	@SerializedName("icon")
	val icon: String? = null
)
