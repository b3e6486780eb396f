/*
 * Holds three nullable location flags parsed from JSON via the @SerializedName keys; a missing key
 * leaves its flag null, so callers must treat null apart from false.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationConfig(
  @SerializedName("enable_add_address_v3")
  @Expose
  val enableAddAddressV3: Boolean? = null,
  @SerializedName("should_skip_map_on_confirm_location")
  @Expose
  val shouldSkipMapOnConfirmLocation: Boolean? = null,
  @SerializedName("use_user_defined_distance_in_recent_location")
  @Expose
  val useUserDefinedDistanceInRecentLocation: Boolean? = null
) : Serializable
