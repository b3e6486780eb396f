/*
 * Describes an in-app modal from the server: whether it needs acknowledging and can be dismissed,
 * the asset and entity it concerns, and its UI content.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null.
 */
data class InAppModalData(
  @Expose @SerializedName("acknowledge")
  val acknowledge: Boolean? = null,
  @Expose @SerializedName("asset_id")
  val assetId: Int? = null,
  @Expose @SerializedName("dismissible")
  val dismissible: Boolean? = null,
  @Expose @SerializedName("entity_id")
  val entityId: String? = null,
  @Expose @SerializedName("entity_type")
  val entityType: String? = null,
  @Expose @SerializedName("ui_object")
  val uiObject: UiObject? = null
)
