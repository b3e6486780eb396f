/*
 * Gson-mapped pair of a slug and its display text, both nullable.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MenuSlugPropertyInfo(

	@Expose @SerializedName("slug") val slug: String?,
	@Expose @SerializedName("displayString") val displayString: String?
)
