/*
 * Gson-mapped meat tag with a slug, display text and group.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MenuMeatTag(
	@Expose @SerializedName("slug") val slug: String?,
	@Expose @SerializedName("displayString") val displayString: String?,
	@Expose @SerializedName("group") val group: String?
){
	/**
	 * Empty companion, so extensions can be declared on MenuMeatTag.Companion.
	 */
	companion object
}
