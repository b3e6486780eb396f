/*
 * Holds a map block that Gson reads from JSON: an optional zoom config, border color, corner
 * radius, one latitude/longitude point stored as Floats, and a bubble. Each property defaults to
 * null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.mapViewSnippet.type3.MapSnippetType3Data.MapConfig
import java.io.Serializable

/**
 * Every property is private, so other code cannot read it directly. The zoom config type is the
 * MapConfig nested in MapSnippetType3Data.
 */
data class MapView(
    @Expose @SerializedName("config") private val config: MapConfig? = null,
    @Expose @SerializedName("border_color") private val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") private val cornerRadius: Int? = null,
    @Expose @SerializedName("latitude") private val latitude: Float? = null,
    @Expose @SerializedName("longitude") private val longitude: Float? = null,
    @Expose @SerializedName("bubble") private val bubbleView: BubbleView? = null
) : BaseTrackingData(), Serializable
