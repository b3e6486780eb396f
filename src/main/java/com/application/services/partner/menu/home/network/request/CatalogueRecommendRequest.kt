/*
 * Carries a catalogue id, a recommended flag, a menu version and a service role as a JSON body,
 * with each field written under its @SerializedName key.
 */
package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CatalogueRecommendRequest(
	@Expose
	@SerializedName("catalogueId")
	private val catalogueId : String?,
	@Expose
	@SerializedName("isRecommended")
	private val isRecommended : Boolean?,
	@Expose
	@SerializedName("menuVersion")
	private val menuVersion : String?,
	@Expose
	@SerializedName("serviceRole")
	private val serviceRole : String?
)
