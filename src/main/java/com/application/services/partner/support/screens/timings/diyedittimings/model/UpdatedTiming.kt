/*
 * Per-day entry of an update request that pairs a day key with its active flag and its Timings
 * slots.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.model

import com.application.services.partner.data.model.Timings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isEdited defaults to true when built in Kotlin, and its JSON key is camelCase, unlike the other
 * keys.
 */
data class UpdatedTiming(
    @Expose
    @SerializedName("day")
    val day: String?,
    @Expose
    @SerializedName("active")
    val isActive: Boolean?,
    @Expose
    @SerializedName("slots")
    val slots: List<Timings>?,
    @Expose
    @SerializedName("isEdited")
    val isEdited: Boolean = true,
)
