/*
 * Reads a message, status, menu version and an onHold flag from JSON; onHold is private, so no
 * outside code can read it.
 */
package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnHoldStatusResponse(
	@Expose
	@SerializedName("message")
	val message: String?,
	@Expose
	@SerializedName("status")
	val status: String?,
	@Expose
	@SerializedName("menuVersion")
	val menuVersion: String?,
	@Expose
	@SerializedName("onHold")
	private val onHold: Boolean? = false
)
