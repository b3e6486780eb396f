package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The item tags the menu offers, per service role (the role keys are the payload's uppercase
 * constants, as in MenuTagRoles).
 */
class Tags(
	@Expose @SerializedName("DELIVERY_TAKEAWAY") val delivery: List<TagItemDetails>?,
	@Expose @SerializedName("SINGLE_SERVE_ROLE") val singleServeRole: List<TagItemDetails>?
)
