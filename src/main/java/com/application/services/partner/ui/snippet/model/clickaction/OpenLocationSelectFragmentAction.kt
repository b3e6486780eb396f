/*
 * Configures a location-select screen from the JSON keys title, search_hint and
 * should_show_current_location; every parameter has a default, so missing keys give null, null and
 * false.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OpenLocationSelectFragmentAction(
	@SerializedName("title") @Expose val pageTitle: String? = null,
	@SerializedName("search_hint") @Expose val searchHint: String? = null,
	@SerializedName("should_show_current_location") @Expose val shouldShowCurrentLocation: Boolean? = false
)
