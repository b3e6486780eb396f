package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body that deletes the given sub categories from one menu version; the service role names the menu.
 */
class DeleteItemRequest(
	@Expose
	@SerializedName("subCategoryIds")
	private val subCategoryIds : List<String>?,
	@Expose
	@SerializedName("menuType")
	private val menuType : String?,
	@Expose
	@SerializedName("menuVersion")
	private val menuVersion : String?,
	@Expose
	@SerializedName("serviceRole")
	private val serviceRole : String?
)
