/*
 * Gson model for one permission entry, holding its id, title and subtitle texts, a list of
 * expanded info lines, mandatory and checked flags, and nested sub-permissions. Every field is
 * nullable.
 */
package com.application.services.partner.data.model.editprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Permission(
	@SerializedName("id")
	@Expose
	private val id: String?,

	@SerializedName("title")
	@Expose
	private val title: String?,

	@SerializedName("subtitle")
	@Expose
	private val subTitle: String?,

	@SerializedName("expanded_info")
	@Expose
	private val expandedPermissionsInfo: List<String?>?,

	@SerializedName("is_mandatory")
	@Expose
	private val isMandatory: Boolean?,

	@SerializedName("is_checked")
	@Expose
	private val isChecked: Boolean?,

	@SerializedName("sub_permissions")
	@Expose
	private val subPermissions: List<SubPermissionItem?>?,
)
