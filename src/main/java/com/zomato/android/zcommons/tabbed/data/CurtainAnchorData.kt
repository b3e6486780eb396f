/*
 * Describes a curtain's anchor: its colour, integer width and height, and the id string of the
 * view it targets, all null when missing from the JSON.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class CurtainAnchorData(
    @Expose @SerializedName("color") private val color: ColorData? = null,
    @Expose @SerializedName("width") private val width: Int? = null,
    @Expose @SerializedName("height") private val height: Int? = null,
    @Expose @SerializedName("target_view_id") private val anchorTargetViewID: String? = null

) : Serializable
