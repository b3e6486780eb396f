/*
 * Describes an animation asset sent by the server: a numeric asset id, a UiObject to render, and
 * the type and id of the entity it belongs to.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LottieResponse(

    @SerializedName("asset_id")
    @Expose
    val assetId: Int?,

    @SerializedName("ui_object")
    @Expose
    val uiObject: UiObject?,

    @SerializedName("entity_type")
    @Expose
    val entityType: String?,

    @SerializedName("entity_id")
    @Expose
    val entityId: String?
)
