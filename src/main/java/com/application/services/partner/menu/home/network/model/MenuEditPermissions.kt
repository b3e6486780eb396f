/*
 * Gson-mapped flags for which menu edits are allowed, plus upload image size limits; nullable
 * fields read null when their key is absent.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * updateTaxes is a non-null primitive, so a missing key leaves it false.
 */
class MenuEditPermissions(
	@Expose @SerializedName("editCategory") val editCategory: Boolean?,
	@Expose @SerializedName("updateRecommended") val updateRecommended: Boolean?,
	@Expose @SerializedName("updateItems") val updateItems: Boolean?,
	@Expose @SerializedName("addItem") val addItem: Boolean?,
	@Expose @SerializedName("updateTaxes") val updateTaxes: Boolean = false,
	@Expose @SerializedName("maxImageUploadWidth") val maxImageUploadWidth: Int?,
	@Expose @SerializedName("maxImageUploadHeight") val maxImageUploadHeight: Int?
)
