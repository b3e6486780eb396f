/*
 * Gson-mapped edit permissions for two roles, read from the DELIVERY_TAKEAWAY and
 * SINGLE_SERVE_ROLE keys, plus a map of tag names to flags.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuTagRoles(
	@Expose @SerializedName("DELIVERY_TAKEAWAY") val deliveryTakeaway: MenuEditPermissions?,
	@Expose @SerializedName("SINGLE_SERVE_ROLE") val singleServeRole: MenuEditPermissions?,
	@Expose @SerializedName("tags") val tags: Map<String, Boolean>?
)
