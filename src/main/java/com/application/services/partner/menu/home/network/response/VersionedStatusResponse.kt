/*
 * Reads a message, status and menu version from JSON; equals is not overridden, so instances
 * compare by identity.
 */
package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VersionedStatusResponse(
	@Expose
	@SerializedName("message")
	val message: String?,
	@Expose
	@SerializedName("status")
	val status: String?,
	@Expose
	@SerializedName("menuVersion")
	val menuVersion: String?
)
