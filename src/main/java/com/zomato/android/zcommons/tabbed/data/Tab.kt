/*
 * Open Gson model for one tab, holding images, search and location visibility flags, badge data, a
 * click action, state colours, subtab configuration, animations, titles, a tooltip, theme data, a
 * tag and its subtabs. Subtabs come in two forms, a list of Subtab and a SubTabV2, each read from
 * its own key. Tracking fields come from BaseTrackingData.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.SubTabV2
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.TabHighlightNetworkData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

open class Tab : BaseTrackingData() {
    @Expose
    @SerializedName("images")
    var images: Images? = null

    @Expose
    @SerializedName("guided_tour")
    var guidedTour: GuidedTour? = null

    /**
     * Non-null and defaults to false, unlike the nullable flag of the same name on Subtab.
     */
    @Expose
    @SerializedName("should_hide_search")
    var shouldHideSearch: Boolean = false

    @Expose
    @SerializedName("search_bar_object")
    var searchBarObject: SearchBarData? = null

    @Expose
    @SerializedName("should_hide_location")
    var shouldHideLocation: Boolean = false

    /**
     * Nullable, so null (key absent) can be told apart from an explicit false.
     */
    @Expose
    @SerializedName("should_hide_language_selector")
    var shouldHideLanguageSelector: Boolean? = null

    @Expose
    @SerializedName("badge_checksum")
    var badgeChecksum: String? = null

    @Expose
    @SerializedName("badge_data")
    var badgeData: TabHighlightNetworkData? = null

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null

    /**
     * Held as raw strings, not ColorData, and the same holds for inactiveStateColor.
     */
    @Expose
    @SerializedName("active_state_color")
    var activeStateColor: String? = null

    @Expose
    @SerializedName("sub_tab_config")
    var subTabConfig: TabConfig? = null

    @Expose
    @SerializedName("animations")
    var animations: BottomTabAnimations? = null

    @Expose
    @SerializedName("should_show_tab_separator")
    var shouldShowTabSeparator: Boolean = false

    @Expose
    @SerializedName("title")
    var title: TextData2? = null

    @Expose
    @SerializedName("tooltip")
    var tooltip: ZTooltipDataContainer? = null

    @Expose
    @SerializedName("right_title")
    var rightTitle: TextData2? = null

    @Expose
    @SerializedName("theme_config")
    var themeConfig: TabThemeConfig? = null

    @Expose
    @SerializedName("tag")
    var tag: TagSnippetData? = null

    @Expose
    @SerializedName("theme")
    var theme: String? = null

    /**
     * Both the list and its elements may be null, so code that reads it must handle null entries.
     */
    @Expose
    @SerializedName("subtabs")
    var subtabs: List<Subtab?>? = null

    @Expose
    @SerializedName("subtabs_v2")
    var subtabsV2: SubTabV2? = null

    @Expose
    @SerializedName("inactive_state_color")
    var inactiveStateColor: String? = null

    /**
     * Read from the "id" key, and defaults to an empty string when that key is absent.
     */
    @Expose
    @SerializedName("id")
    var tabId: String? = ""

    @Expose
    @SerializedName("track_id")
    var trackId: String? = ""

    /**
     * Declared val, yet Gson still fills it by reflection, while other code cannot reassign it.
     */
    @Expose
    @SerializedName("accessibility_text")
    val accessibilityText: String? = ""
}
