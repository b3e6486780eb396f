package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entity placed in a sub-category: its id and its type (e.g. "catalogue").
 */
class EntityRequest(
    @Expose
    @SerializedName("entityId")
    val entityId: String?,
    @Expose
    @SerializedName("entityType")
    val entityType: String?,
)
