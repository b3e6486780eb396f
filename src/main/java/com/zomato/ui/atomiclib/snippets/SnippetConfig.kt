package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/**
 * Layout config sent with a snippet ("snippet_config"): separators drawn above and below it, its
 * corner radii (dp), border, highlight, item spacing and visibility flags. Every field may be null.
 */
data class SnippetConfig(
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("top_radius")
    @Expose
    val topRadius: Int? = null,
    @SerializedName("bottom_radius")
    @Expose
    val bottomRadius: Int? = null,
    @SerializedName("border_data")
    @Expose
    val borderData: Border? = null,
    @SerializedName("highlight_data")
    @Expose
    val highlightData: SnippetHighlightData? = null,
    @SerializedName("item_spacing")
    @Expose
    val itemSpacing: ItemSpacing? = null,
    @SerializedName("should_respect_safe_area_margins")
    @Expose
    val shouldRespectSafeAreaMargins: Boolean? = null,
    @SerializedName("should_remove_offset")
    @Expose
    val shouldRemoveOffset: Boolean? = null,
    @SerializedName("should_hide")
    @Expose
    val shouldHide: Boolean? = null
) : Serializable
{
    /** The snippet's identifier, for a snippet matched by it (e.g. an update action's target). */
    @SerializedName("identifier")
    @Expose
    val identifier: String? = null
}
