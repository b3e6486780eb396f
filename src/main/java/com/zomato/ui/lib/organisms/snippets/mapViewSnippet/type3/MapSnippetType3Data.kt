/*
 * Models a map snippet that Gson reads from JSON: a snippet-level icon and bottom tag, plus map
 * data that nests a center point, a list of markers and a zoom config. Every JSON key maps to a
 * nullable property that defaults to null, so a missing key leaves its field null instead of
 * failing the parse. MapView reuses the nested MapConfig.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class MapSnippetType3Data(
    @Expose @SerializedName("icon") private val icon: IconData? = null,
    @Expose @SerializedName("map_data") private val mapData: MapData? = null,
    @Expose @SerializedName("bottom_tag") private val bottomTag: TagSnippetData? = null
) : BaseSnippetData(), SnippetItem {

    /**
     * The center coordinates here are Doubles, and the marker list may be null or empty.
     */
    data class MapData(
        @Expose @SerializedName("latitude") private val latitude: Double? = null,
        @Expose @SerializedName("longitude") private val longitude: Double? = null,
        @Expose @SerializedName("markers") private val markers: List<MarkerData>? = null,
        @Expose @SerializedName("config") private val mapConfig: MapConfig? = null
    ) : Serializable

    /**
     * The id and coordinates are declared var, unlike the icon and click action, so they can be
     * reassigned inside the class after parsing.
     */
    data class MarkerData(
        @Expose @SerializedName("id") private var id: String? = null,
        @Expose @SerializedName("longitude") private var longitude: Double? = null,
        @Expose @SerializedName("latitude") private var latitude: Double? = null,
        @Expose @SerializedName("icon") private val icon: ImageData2? = null,
        @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null
    ): Serializable

    data class MapConfig(
        @Expose @SerializedName("zoom_level") private val zoomLevel: Float? = null
    ): Serializable
}
