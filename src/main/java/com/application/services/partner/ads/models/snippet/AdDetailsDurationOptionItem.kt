/*
 * Describes one duration choice for an ad, identified by durationMarkerId, with a display title
 * and an isSelected flag that stays false when absent.
 */
package com.application.services.partner.ads.models.snippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdDetailsDurationOptionItem(
    @SerializedName("duration_marker_id")
    @Expose
    val durationMarkerId: Int,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean
)
