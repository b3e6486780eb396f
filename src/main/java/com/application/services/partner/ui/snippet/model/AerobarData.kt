/*
 * Gson model for an aerobar payload: an asset identifier read from "asset_id" or, failing that,
 * "id", dismiss and acknowledge flags, and a UiObject, all nullable.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.data.model.UiObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AerobarData(
    @SerializedName("asset_id", alternate = ["id"])
    @Expose
    val assetId: String?,
    @SerializedName("dismissible")
    @Expose
    val isDismissible: Boolean?,
    @SerializedName("acknowledge")
    @Expose
    val acknowledge: Boolean?,
    @SerializedName("ui_object")
    @Expose
    val uiObject: UiObject?,
)
