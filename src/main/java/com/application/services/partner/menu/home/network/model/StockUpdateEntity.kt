/*
 * Identifies one entity by type and id under snake_case JSON keys. entityType defaults to
 * "CATALOGUE" when a Kotlin caller omits it.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StockUpdateEntity(
    @Expose
    @SerializedName("entity_type")
    val entityType: String? ="CATALOGUE",
    @Expose
    @SerializedName("entity_id")
    val entityId: String?
)
