/*
 * Mutable, serializable model that Gson fills from the home response. Every property is a nullable
 * var with an @Expose and @SerializedName pair, so the JSON key, not the Kotlin name, decides
 * where each value lands. It is a plain class rather than a data class, so there is no generated
 * equals, hashCode or copy, and two instances compare by identity. Types referenced without an
 * import, such as SideMenuData, MicOptions and LocationConfig, resolve from this package and are
 * filled the same way.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.tabbed.data.LanguageData
import com.zomato.android.zcommons.tabbed.data.MembershipDetails
import com.zomato.android.zcommons.tabbed.data.RedData
import com.zomato.android.zcommons.tabbed.data.Sdk
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.android.zcommons.tabbed.data.TabThemeConfig
import com.zomato.commons.polling.SubscriberChannel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.data.action.BlockerItemData
import java.io.Serializable

@Suppress("unused", "PropertyName")
class HomeData : Serializable {
    @Expose
    @SerializedName("tab_theme_config")
    var tabThemeConfig: List<TabThemeConfig>? = null

    /**
     * Boolean? gives three states: true, false, or absent as null, so callers must pick a meaning
     * for null.
     */
    @Expose
    @SerializedName("show_priority_tab")
    var showPriorityTab: Boolean? = null

    @Expose
    @SerializedName("tab_floating_view")
    var tabFloatingView: TabFloatingViewData? = null

    @Expose
    @SerializedName("active_tab")
    var activeTab: String? = null

    @Expose
    @SerializedName("red_data")
    var redData: RedData? = null

    @Expose
    @SerializedName("location")
    var location: ZomatoLocation? = null

    @Expose
    @SerializedName("side_menu_data")
    var sideMenuData: SideMenuData? = null

    @Expose
    @SerializedName("header_data")
    var headerData: SearchSnippetHeaderData? = null

    /**
     * Declared as HashMap, so Gson builds a HashMap of string keys to string values.
     */
    @Expose
    @SerializedName("search_deeplinks")
    var searchDeeplinks: HashMap<String, String>? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("sdk")
    var sdk: Sdk? = null

    @Expose
    @SerializedName("language_data")
    var languageData: List<LanguageData>? = null

    @Expose
    @SerializedName("cashless_data")
    var cashlessData: CashlessData? = null

    @Expose
    @SerializedName("lang_bottom_sheet_delay")
    var langBottomSheetDelay: Long? = null

    @Expose
    @SerializedName("blocker_items")
    var blockerItems: List<BlockerItemData>? = null

    @Expose
    @SerializedName("show_lang_options")
    var showLangOptions: Boolean? = null

    @Expose
    @SerializedName("page_load_action")
    var pageLoadAction: ActionItemData? = null

    @Expose
    @SerializedName("api_time_ms")
    var apiTimeMs: Int? = null

    /**
     * Each string key maps to its own MicOptions.
     */
    @Expose
    @SerializedName("voice_button_config")
    var voiceButtonConfig: Map<String, MicOptions>? = null

    @Expose
    @SerializedName("tabs")
    var tabs: List<Tab>? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * The class has a no-arg constructor, so a missing key keeps this false. An explicit JSON null
     * can still set it to null.
     */
    @SerializedName("clear_image_cache_v3")
    @Expose
    var clearImageCacheV3: Boolean? = false

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    /**
     * Same defaulting as clearImageCacheV3: false when the key is absent.
     */
    @Expose
    @SerializedName("disable_avif_headers_v3")
    var disableAvifHeadersV3: Boolean? = false

    /**
     * Pairs with unselectedTitleFont below; either may be null on its own.
     */
    @Expose
    @SerializedName("selected_title_font")
    var selectedTitleFont: TextSizeData? = null

    /**
     * Left null by default, unlike the V3 flags, so a missing key can be told apart from false.
     */
    @Expose
    @SerializedName("disable_gateway_tabbed_home")
    var disableGatewayTabbedHome: Boolean? = null

    @Expose
    @SerializedName("membership_details")
    var membershipDetails: MembershipDetails? = null

    @Expose
    @SerializedName("bottom_bar_data")
    var bottomBarData: BottomBarData? = null

    /**
     * Also null by default; its name pairs with disableGatewayTabbedHome, but the two keys are
     * read independently.
     */
    @Expose
    @SerializedName("enable_gateway_tabbed_location")
    var enableGatewayTabbedLocation: Boolean? = null

    @Expose
    @SerializedName("location_config")
    var locationConfig: LocationConfig? = null

    @Expose
    @SerializedName("subscription_channels")
    var subscriptionChannels: List<SubscriberChannel>? = null

    @Expose
    @SerializedName("unselected_title_font")
    var unselectedTitleFont: TextSizeData? = null
}
