/*
 * Holds the Gson-mapped data for a search screen: the header billboard, the filter rail and its
 * modal filter sheets, the location and the postback parameters. Gson fills each class from JSON
 * keys named in @SerializedName, and on a Gson built to exclude fields without @Expose, every
 * field here is still read because each one carries it. Nested classes are Java Serializable so
 * they can be handed around on their own, while the outer SearchData is not.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.android.zcommons.filters.data.FilterObject.FilterButtonState as FilterButton
import com.zomato.android.zcommons.filters.data.FilterObject.FilterContainer
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.data.FilterObject.RailFilterColorConfig
import com.zomato.android.zcommons.v2_filters.data.V2ModalFiltersData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.TextSwitcherCustomViewData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Only id lives here. The Kotlin nested classes below hold no reference to an outer instance, so
 * each one serializes without needing SearchData.
 */
data class SearchData(val id: String? = null) {
    /**
     * A missing "placeholder" key leaves placeholder null rather than empty, so callers must
     * handle null themselves.
     */
    data class SearchItem(
        @Expose @SerializedName(value = "placeholder") val placeholder: String? = null
    ) : Serializable

    /**
     * bgColor is a var because it overrides the BackgroundColorProvider property, so it can be
     * reassigned after parsing. The other fields stay fixed. Java serialization of an instance
     * also needs every non-null field value to be serializable.
     */
    data class BillBoardInfo(
        @Expose @SerializedName(value = "image") val image: ImageData? = null,
        @Expose @SerializedName(value = "title") val title: TextData? = null,
        @Expose @SerializedName(value = "subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName(value = "media_content") val media: Media? = null,
        @Expose @SerializedName(value = "overlay_data") val overlayData: BottomStartInfo? = null,
        @Expose @SerializedName(value = "bg_color") override var bgColor: ColorData? = null,
        @Expose
        @SerializedName(value = "bottom_animated_button")
        val bottomAnimatedButton: GameButtonDataType1? = null,
        @Expose
        @SerializedName(value = "header_counter")
        val headerCounterData: TextSwitcherCustomViewData? = null,
        @Expose
        @SerializedName(value = "click_action")
        val clickAction: ActionItemData? = null,
        @Expose @SerializedName("header_item") val headerItem: SnippetResponseData? = null,
        @Expose @SerializedName("header_bg_color") val headerBgColor: ColorData? = null,
        @Expose @SerializedName("image_bg_gradient") val imageBgGradient: GradientColorData? = null
    ) : Serializable, BackgroundColorProvider

    /**
     * Both modal_filters and v2_modal_filters can arrive together or not at all, since neither is
     * required here. Each Boolean? flag is null when its key is absent, so code reading them has
     * to decide how null compares with false. shouldStickOn is a String, not a Boolean. id is a
     * var because it implements Identifiable.
     */
    data class FilterInfo(
        @Expose
        @SerializedName(value = "modal_filters")
        val filterDialogObject: FilterDialogObject? = null,
        @Expose
        @SerializedName(value = "v2_modal_filters")
        val v2ModalFilters: V2ModalFiltersData? = null,
        @Expose @SerializedName(value = "rail_filters") val railFilters: List<FilterItem>? = null,
        @Expose
        @SerializedName(value = "filter_list_key")
        val filterListKey: String? = null,
        @Expose
        @SerializedName(value = "rail_filters_config")
        val railFilterColorConfig: RailFilterColorConfig? = null,
        @Expose @SerializedName(value = "should_stick_on") val shouldStickOn: String? = null,
        @Expose
        @SerializedName(value = "should_center_align")
        var shouldCenterAlign: Boolean? = null,
        @Expose @SerializedName(value = "id") override var id: String? = null,
        @Expose
        @SerializedName(value = "reload_data_below_filter_rail")
        val reloadDataBelowFilterRail: Boolean? = null,
        @Expose
        @SerializedName(value = "dont_reset_prefetch_data_on_filter_tap")
        val dontResetPrefetchingOnFilterTap: Boolean? = null,
        @Expose
        @SerializedName(value = "remove_tabs_post_body_params")
        val shouldRemoveTabsCustomParams: Boolean? = null,
        @Expose
        @SerializedName(value = "should_show_gradient")
        val shouldShowGradient: Boolean? = null
    ) : Serializable, Identifiable

    /**
     * The three button states share one type, FilterObject.FilterButtonState, under its import
     * alias. The "modals" key fills filterContainerList, and that list may be null or empty.
     */
    data class FilterDialogObject(
        @Expose @SerializedName(value = "title") val title: TextData? = null,
        @Expose
        @SerializedName(value = "filter_button_state")
        val filterButtonState: FilterButton? = null,
        @Expose @SerializedName(value = "modals") val filterContainerList: List<FilterContainer>? = null,
        @Expose
        @SerializedName(value = "leading_filter_button")
        val leadingFilterButtonState: FilterButton? = null,
        @Expose
        @SerializedName(value = "trailing_filter_button")
        val trailingFilterButtonState: FilterButton? = null
    ) : Serializable

    /**
     * The postback params arrive as one raw string that this class never parses.
     */
    data class CommonFilterModalParams(
        @Expose @SerializedName(value = "postback_params") val postBackParams: String? = null
    ) : Serializable

    /**
     * Coordinates are Double? rather than Double, so a missing key gives null instead of 0.0. That
     * keeps a real 0,0 position apart from a missing one.
     */
    data class LocationInfo(
        @Expose @SerializedName("location_id") val locationId: String? = null,
        @Expose @SerializedName("location_type") val locationType: String? = null,
        @Expose @SerializedName("longitude") val longitude: Double? = null,
        @Expose @SerializedName("latitude") val latitude: Double? = null,
        @Expose @SerializedName("location_name") val locationName: String? = null
    ) : Serializable

    /**
     * image and title have no defaults, so Kotlin generates no no-argument constructor here. Gson
     * then builds the object without running the constructor, so subtitle and gravity get no
     * defaults, and image and title can end up null despite any missing keys.
     */
    class BottomStartInfo(
        @Expose @SerializedName(value = "bottom_start_image") val image: ImageData?,
        @Expose @SerializedName(value = "bottom_start_title") val title: TextData?,
        @Expose @SerializedName(value = "bottom_start_subtitle1") val subtitle: TextData? = null,
        @Expose @SerializedName(value = "gravity") val gravity: String? = null
    ) : Serializable
}
