/*
 * Gson model holding an optional alert, subtitle and bottom button, and any of them may be absent
 * from the JSON.
 */
package com.application.services.partner.data.model.editprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MetaData(
	@SerializedName("alert")
	@Expose
	private val alert: AlertData?,

	@SerializedName("subtitle")
	@Expose
	private val subtitle: String?,

	@SerializedName("bottom_button")
	@Expose
	private val bottomButton: TextData?,
)
