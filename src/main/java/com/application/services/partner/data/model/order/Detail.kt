/*
 * Gson-mapped title and subtitle pair; both are nullable and default to null.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Detail(
    @field:Expose @field:SerializedName(value = "title") val title: String? = null,
    @field:Expose @field:SerializedName(value = "subtitle") val subtitle: String? = null,
)
