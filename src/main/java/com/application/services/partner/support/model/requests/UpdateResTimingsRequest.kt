/*
 * Sends a non-null list of RestaurantTimingsUpdateData under the key data. An empty list is
 * allowed and goes out as an empty array.
 */
package com.application.services.partner.support.model.requests

import com.application.services.partner.support.screens.timings.diyedittimings.model.RestaurantTimingsUpdateData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateResTimingsRequest(
	@SerializedName("data") @Expose val resTimings: List<RestaurantTimingsUpdateData>,
)
