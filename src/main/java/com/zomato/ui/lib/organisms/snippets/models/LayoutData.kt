/*
 * Holds the layout settings for one snippet as Gson reads them from JSON, with every field
 * nullable and defaulting to null so that an absent key stays null rather than taking a made-up
 * value. Most fields are read-only after parsing, but the auto-scroll, expanded and collapsible
 * flags and the private visible-card count can change later, the last only through its setter.
 * Several computed properties simply forward to existing fields under other names. A secondary
 * constructor builds a partial copy of another instance. The class is Serializable, and it is
 * Identifiable through id, which Gson fills from either the "identifier" or the "id" key.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.AdjacentCardConfig
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.utils.rv.data.SectionDimension
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import java.io.Serializable

/**
 * Some property names differ from their JSON keys: maxScrollOffset is read from
 * "max_horizontal_scroll_speed", autoScrollDuration from "scroll_duration", and
 * autoScrollDurationList from "duration_list". Because visibleCards is a constructor parameter,
 * the generated equals, hashCode and copy include it even though it is private.
 */
data class LayoutData(
    @SerializedName("snippet_type") @Expose
    val snippetType: String? = null,

    @SerializedName("layout_type") @Expose
    val layoutType: String? = null,

    @SerializedName("max_items") @Expose
    val maxItems: Int? = null,

    @SerializedName("section_count") @Expose
    val sectionCount: Int? = null,

    @SerializedName("should_auto_scroll") @Expose
    var shouldAutoScroll: Boolean? = null,

    @SerializedName("should_show_cross") @Expose
    val shouldShowCross: Boolean? = null,

    @SerializedName("collapsed_count") @Expose
    val collapsedCount: Int? = null,

    @SerializedName("is_expanded") @Expose
    var isExpanded: Boolean? = null,

    @SerializedName("is_collapsible") @Expose
    var isCollapsible: Boolean? = null,

    @SerializedName("visible_cards") @Expose
    private var visibleCards: Float? = null,

    @SerializedName("horizontal_scroll_speed_ratio") @Expose
    val horizontalScrollSpeedRatio: Float? = null,

    @SerializedName("max_horizontal_scroll_speed") @Expose
    val maxScrollOffset: Int? = null,

    @SerializedName("paging_config") @Expose
    val pagingConfig: PagingConfig? = null,

    @SerializedName("initial_auto_scroll_delay") @Expose
    val initialAutoScrollDelay: Double? = null,

    @SerializedName("scroll_duration") @Expose
    val autoScrollDuration: Double? = null,

    @SerializedName("scroll_to_position") @Expose
    val scrollToPosition: Int? = null,

    @SerializedName(value = "identifier", alternate = ["id"]) @Expose
    override val id: String? = null,

    @SerializedName("should_animate") @Expose
    val shouldAnimate: Boolean? = null,

    @SerializedName("sections") @Expose
    val sectionsData: List<SectionsData>? = null,

    @SerializedName("section_dimension") @Expose
    val sectionDimension: SectionDimension? = null,

    @SerializedName("should_snap_items") @Expose
    val shouldSnapItems: Boolean? = null,

    @SerializedName("is_cyclic") @Expose
    val isCyclic: Boolean? = null,

    @SerializedName("magnifying_factor") @Expose
    val magnifyingFactor: Float? = null,

    @SerializedName("adjacent_card_config") @Expose
    val adjacentCardConfig: AdjacentCardConfig? = null,

    @SerializedName("metadata") @Expose
    val metadata: MetaData? = null,

    @SerializedName("update_section_count_with_visible_cards") @Expose
    val updateSectionCountWithVisibleCards: Boolean? = null,

    @SerializedName("should_show_shadow") @Expose
    val shouldShowShadow: Boolean? = null,

    @SerializedName("snap_type") @Expose
    val snapType: String? = null,

    @SerializedName("duration_list") @Expose
    val autoScrollDurationList: List<Long>? = null,

    @SerializedName("animation_config") @Expose
    val animationConfig: AnimationConfig? = null,

    @SerializedName("top_padding") @Expose
    val topPadding: Int? = null,

    @SerializedName("bottom_padding") @Expose
    val bottomPadding: Int? = null,
) : Serializable, Identifiable
{
    /** The number of columns the snippet is laid out in (its section count). */
    val columnCount: Int?
        get() = sectionCount

    /** The sections (sectionsData) under the name the staggered listing reads them by. */
    val sectionsList: List<SectionsData>?
        get() = sectionsData

    // The copy keeps the identity, scroll, paging, collapse, sections and animation settings. It
    // sets magnifyingFactor, adjacentCardConfig, sectionDimension, snapping, cyclic, shadow, snap
    // type, duration list and metadata to null, and it leaves both paddings at their null
    // defaults, so it does not match copy(). Objects such as pagingConfig and the sections list
    // are passed by reference, not cloned, so both instances share them. The mutable flags are
    // copied by value, so later changes on one instance do not reach the other.
    constructor(layoutData: LayoutData) : this(
        snippetType = layoutData.snippetType,
        layoutType = layoutData.layoutType,
        maxItems = layoutData.maxItems,
        sectionCount = layoutData.sectionCount,
        shouldAutoScroll = layoutData.shouldAutoScroll,
        shouldShowCross = layoutData.shouldShowCross,
        collapsedCount = layoutData.collapsedCount,
        isExpanded = layoutData.isExpanded,
        isCollapsible = layoutData.isCollapsible,
        visibleCards = layoutData.visibleCards,
        horizontalScrollSpeedRatio = layoutData.horizontalScrollSpeedRatio,
        maxScrollOffset = layoutData.maxScrollOffset,
        pagingConfig = layoutData.pagingConfig,
        initialAutoScrollDelay = layoutData.initialAutoScrollDelay,
        autoScrollDuration = layoutData.autoScrollDuration,
        scrollToPosition = layoutData.scrollToPosition,
        id = layoutData.id,
        shouldAnimate = layoutData.shouldAnimate,
        sectionsData = layoutData.sectionsData,
        magnifyingFactor = null,
        adjacentCardConfig = null,
        sectionDimension = null,
        shouldSnapItems = null,
        isCyclic = null,
        updateSectionCountWithVisibleCards = null,
        shouldShowShadow = null,
        snapType = null,
        autoScrollDurationList = null,
        animationConfig = layoutData.animationConfig,
        metadata = null
    )

    // Reads the same field as the isExpanded property's own getter; null means the key was absent
    // and nothing has set it since.
    fun getIsExpanded(): Boolean? {
        return isExpanded
    }

    // Because the property is private, this is the only way outside code can change the visible
    // card count; passing null clears it.
    fun setVisibleCards(visibleCards: Float?) {
        // Stores the passed value as the visible card count.
        this.visibleCards = visibleCards
    }

    // Gives outside code read access to the private visible-card count; it returns null when
    // "visible_cards" was absent and no value was set.
    fun getVisibleCards(): Float? {
        return visibleCards
    }

    // Reads the same field as the isCollapsible property; null means the key was absent and
    // nothing has set it since.
    fun getIsCollapsible(): Boolean? {
        return isCollapsible
    }

    /** The items a collapsible list shows while collapsed (the chat window's expand/collapse reads it so). */
    val visibleItemCount: Int?
        get() = collapsedCount
}
