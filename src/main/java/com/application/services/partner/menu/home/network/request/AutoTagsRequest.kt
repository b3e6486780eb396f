package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Input for the item's auto tags: the item's name and description, the two texts the tags are
 * derived from.
 */
class AutoTagsRequest(
	@Expose
	@SerializedName("catalogue_name")
	val catalogueName: String?,
	@Expose
	@SerializedName("description")
	val description: String?,
)
