/*
 * Describes a banner asset: id, dismissible flag, display object, linked entity and acknowledge
 * flag. The display object is read from either "ui_object" or "uiObject".
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerResponse (
    @Expose @SerializedName("asset_id") val assetId: Int?,
    @Expose @SerializedName("dismissible") val isDismissible: Boolean?,
    @Expose @SerializedName(value = "ui_object", alternate = ["uiObject"]) val uiObject: UiObject?,
    @Expose @SerializedName("entity_type") val entityType: String?,
    @Expose @SerializedName("entity_id") val entityId:String?,
    @SerializedName("acknowledge")
    @Expose
    val acknowledge: Boolean?
)
