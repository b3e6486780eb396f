/*
 * Gson model of a location search reply, with a nullable list of suggestions under "results".
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationSearchResponse(@Expose @SerializedName("results") val results: List<LocationSuggestion>?)
