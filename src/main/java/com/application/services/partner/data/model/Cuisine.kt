package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One cuisine of the cuisine picker: its id, kept when selected, and its display name.
 */
data class Cuisine(
    @SerializedName("id")
    @Expose
    private val id: String? = null,
    @SerializedName("name")
    @Expose
    private val name: String? = null
) {
    fun getId(): String? = id

    fun getName(): String? = name
}
