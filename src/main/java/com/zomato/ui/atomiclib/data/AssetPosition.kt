/*
 * Holds one asset placed on a game board as read from JSON: its catalogue, asset and board ids,
 * centre coordinates, and an optional click action and tag. Every field is nullable and defaults
 * to null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class AssetPosition(
    @Expose @SerializedName("asset_catalogue_id") val assetCatalogueId: String? = null,
    @Expose @SerializedName("asset_id") val assetId: String? = null,
    @Expose @SerializedName("game_board_id") val gameBoardId: String? = null,
    @Expose @SerializedName("centerX") val centerX: Int? = null,
    @Expose @SerializedName("centerY") val centerY: Int? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tag") val tag: TagSnippetData? = null
) : Serializable
