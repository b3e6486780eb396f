/*
 * Describes one filter option with text labels, a count, an open priority and a selection flag.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the three text fields are nullable, and openPriority and isSelected use camelCase keys.
 */
data class Filter(
    @Expose
    @SerializedName("tag")
    val tag: String?,

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("hint")
    val hint: String?,

    @Expose
    @SerializedName("count")
    val count: Int,

    @Expose
    @SerializedName("openPriority")
    val openPriority: Int,

    @Expose
    @SerializedName("isSelected")
    val isSelected: Boolean
)
