/*
 * Describes one bottom tab of the tour, read from JSON by Gson with keys that match the property
 * names.
 */
package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property is a nullable String, so any consumer must cope with a tab that lacks an icon,
 * image or name.
 */
data class TourBottomTabData(
    @SerializedName("stepId") @Expose val stepId: String? = null,
    @SerializedName("tabIcon") @Expose val tabIcon: String? = null,
    @SerializedName("tabImageUrl") @Expose val tabImageUrl: String? = null,
    @SerializedName("tabName") @Expose val tabName: String? = null
)
