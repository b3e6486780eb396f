package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.TrackableItem
import java.io.Serializable

/**
 * A separator drawn as a zig-zag or as a line of semi circles along the top or bottom edge of the
 * snippet. config.data holds the shape's own data, parsed by SeparatorDataType2Deserializer from
 * the key named by config.type; height applies to the semi circle shape.
 */
data class SeparatorSnippetDataType2(
    @SerializedName("config") @Expose @JsonAdapter(SeparatorDataType2Deserializer::class)
    val config: Config? = null,
    @SerializedName("position") @Expose val position: String? = null,
    @SerializedName("height") @Expose val height: Int? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("should_add_offset") @Expose override var shouldAddOffset: Boolean? = null
) : BaseTrackingData(), SnippetItem, TrackableItem {

    data class Config(
        val type: String? = null,
        val data: Any? = null
    ) : Serializable

    enum class SeparatorPosition(val value: String) {
        TOP("top"),
        BOTTOM("bottom")
    }
}
