/*
 * Describes how one filter section is laid out and behaves, read from JSON through Gson's
 * @SerializedName keys: filter and header types, layout, visible card count, item limits, tab
 * setup, corner radii and display flags. Every value from JSON is nullable, so a missing key
 * leaves null and callers supply their own default. It also hands its private corner radius out
 * through getInteger and keeps a span layout config for span-aware sizing.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import java.io.Serializable

data class SectionConfig(
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("filter_type") @Expose val filterType: String? = null,
    @SerializedName("header_type") @Expose val headerType: String? = null,
    @SerializedName("layout_type") @Expose val layoutType: String? = null,
    @SerializedName("visible_cards") @Expose val visibleCards: Float? = null,
    @SerializedName("section_count") @Expose val sectionCount: Int? = null,
    @SerializedName("max_items") @Expose val maxItems: Int? = null,
    @SerializedName("tab_config") @Expose val tabConfig: TabConfig? = null,
    @SerializedName("top_radius") @Expose override var topRadius: Float? = null,
    @SerializedName("bottom_radius") @Expose override var bottomRadius: Float? = null,
    @SerializedName("header_items") @Expose val headerItems: List<HeaderItem>? = null,
    @SerializedName("is_expanded") @Expose val isExpanded: Boolean? = null,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    @SerializedName("corner_radius") @Expose private var cornerRadius: Int? = null,
    @SerializedName("should_show_gradient") @Expose val shouldShowGradient: Boolean? = null,
    @SerializedName("should_ignore_decoration") @Expose val shouldIgnoreDecoration : Boolean? = null,
    var shouldPreCurateChildren: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var totalNumberOfRows: Int? = null
): Serializable, Measurable, Identifiable, IntegerProvider, SpanConfigAware {
    /**
     * Positions of the section's selected items, in the order they were picked.
     */
    @SerializedName("selected_index_list") @Expose var selectedIndexList: MutableList<Int>? = null

    /** Whether the section is shown in the side sheet. */
    @SerializedName("is_in_side_sheet") @Expose var isInSideSheet: Boolean? = null

    // This is the only way to read the private cornerRadius, and it is null when the JSON had no
    // corner_radius.
    override fun getInteger(): Int?
        = cornerRadius
    // Explicitly uses SpanConfigAware's default implementation of the width adjustment.
    override fun adjustForSpan(totalSpanningWidth: Int): Int {
        return super<SpanConfigAware>.adjustForSpan(totalSpanningWidth)
    }
}
