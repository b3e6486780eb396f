/*
 * One game board read by Gson: an id, a background animation and the positions of the assets
 * placed on it, each optional and null by default.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameBoardItem(
    @Expose
    @SerializedName("game_board_id")
    val gameBoardId: String? = null,
    @Expose
    @SerializedName("background")
    val background: AnimationPathItem? = null,
    @Expose
    @SerializedName("assets_position")
    val assetPosition: List<AssetPosition>? = null,
) : Serializable
