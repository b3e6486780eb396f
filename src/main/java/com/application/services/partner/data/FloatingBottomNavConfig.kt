/*
 * Turns a deserialized bottom navigation config into the FloatingBottomNavData that the view
 * renders. Gson fills the private fields from JSON, and buildNavData is the only entry point. It
 * converts each tab through FloatingBottomNavItemConfig.toNavItem and hands down the top-level
 * colors, active background, badge style and expand duration as fallbacks. The companion holds
 * stock tabs, a color, a background and a badge, which the item converter also reads when neither
 * the item nor these fields supply a value.
 */
package com.application.services.partner.data

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.BucketData
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ColorToken
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.uikit.customviews.proBottomNav.FloatingBottomNavData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON leaves that field null and
 * buildNavData substitutes a fallback.
 */
data class FloatingBottomNavConfig(
    @Expose
    @SerializedName("active_item_color")
    private val defaultActiveItemColorConfig: ColorConfig? = null,
    @Expose
    @SerializedName("inactive_item_color")
    private val defaultInactiveItemColorConfig: ColorConfig? = null,
    @Expose
    @SerializedName("bg_config")
    private val bgConfig: ZMBgConfig? = null,
    @Expose
    @SerializedName("active_item_bg")
    private val defaultActiveItemBgConfig: ZMBgConfig? = null,
    @Expose
    @SerializedName("badge_config")
    private val defaultBadge: ZMTextConfig? = null,
    @Expose
    @SerializedName("expand_duration")
    private val expandDuration: Long? = null,
    @Expose
    @SerializedName("nav_tab_config")
    private val tabs: List<FloatingBottomNavItemConfig?>? =
        null,
    @Expose
    @SerializedName("left_tab")
    private val leftTab: FloatingBottomNavItemConfig? = null,
    @Expose
    @SerializedName("right_tab")
    private val rightTab: FloatingBottomNavItemConfig? = null,
) {
    /**
     * Builds [FloatingBottomNavData] directly from this config.
     */
    fun buildNavData(): FloatingBottomNavData {
        // Only a null tabs list falls back to the two stock tabs. An empty list stays empty, and
        // null entries are dropped, so [null, A] yields one item.
        val navItems =
            tabs?.mapNotNull {
                // For each value the item's own setting wins, then these top-level defaults, then
                // the companion's stock values.
                it?.toNavItem(
                    expandDuration = expandDuration,
                    defaultActiveColor = defaultActiveItemColorConfig,
                    defaultInactiveColor = defaultInactiveItemColorConfig,
                    defaultActiveBg = defaultActiveItemBgConfig,
                    defaultBadge = defaultBadge,
                )
            } ?: defaultTabs.map { it.toNavItem() }

        // Without bg_config, the bar background is the color_surface_dark resource, resolved
        // against the app theme each time this runs. This depends on AppContextHolder.mContext
        // being available.
        return FloatingBottomNavData(
            tabs = navItems,
            bgConfigData = bgConfig?.toBgConfigData() ?: BgConfigData(
                bckColor = AppContextHolder.mContext.resources.getColor(
                    R.color.color_surface_dark,
                    AppContextHolder.mContext.theme,
                ),
            ),
            defaultBadgeData = (defaultBadge ?: defaultBadgeConfig).toTextData(),
            leftTab = leftTab?.let {
                // Side tabs go through withDefaults, which passes no expand duration or badge
                // default. toNavItem therefore gives them 200 ms and the stock badge style.
                FloatingBottomNavItemConfig.withDefaults(
                     fabItemConfig = it,
                    defaultActiveColor = defaultActiveItemColorConfig,
                    defaultInactiveColor = defaultInactiveItemColorConfig,
                    defaultActiveBg = defaultActiveItemBgConfig,
                )
            },
            rightTab = rightTab?.let {
                FloatingBottomNavItemConfig.withDefaults(
                    fabItemConfig = it,
                    defaultActiveColor = defaultActiveItemColorConfig,
                    defaultInactiveColor = defaultInactiveItemColorConfig,
                    defaultActiveBg = defaultActiveItemBgConfig,
                )
            },
        )
    }

    companion object {
        val defaultSurfaceColor = ColorToken.COLOR_SURFACE_DARK
        /**
         * Built once when the companion is first loaded, so labels and icons are read from
         * resources then and stay fixed. They are converted with no arguments, so they get the
         * stock colors, the stock background and a 200 ms expand.
         */
        val defaultTabs =
            listOf(
                FloatingBottomNavItemConfig(
                    id = 1,
                    icon =
                        AppContextHolder.getString(R.string.icon_orders_new),
                    label = AppContextHolder.getString(R.string.orders),
                    deeplink = "zomato-merchant://order",
                    shouldShowAerobar = true,
                ),
                FloatingBottomNavItemConfig(
                    id = 2,
                    icon =
                        AppContextHolder.getString(R.string.icon_menu_new),
                    label = AppContextHolder.getString(R.string.menu),
                    deeplink = "zomato-merchant://menu_v3",
                    shouldShowAerobar = false,
                ),
            )
        /**
         * Last-resort active and inactive text color in toNavItem.
         */
        val defaultIconColorConfig =
            ColorConfig(
                bucketData = BucketData(ColorToken.COLOR_ICON_LIGHT),
            )
        /**
         * Last-resort active item background in toNavItem.
         */
        val defaultBgConfig =
            ZMBgConfig(
                bgColor =
                    ColorConfig(
                        bucketData = BucketData(ColorToken.COLOR_SURFACE_ACCENT_GREY),
                    ),
            )
        /**
         * Used as the bar's default badge when badge_config is absent. toNavItem also uses it for
         * an item that has a badge string but no default badge, and it replaces only the text.
         */
        val defaultBadgeConfig =
            ZMTextConfig(
                value = "",
                textColorConfig =
                    ColorConfig(
                        bucketData = BucketData(ColorToken.COLOR_BUTTON_PRIMARY_MX_LABEL),
                    ),
            ).apply {
                setBgColorConfig(
                    ColorConfig(
                        bucketData = BucketData(ColorToken.COLOR_BUTTON_PRIMARY_MX_BACKGROUND),
                    ),
                )
                setBgEnabled(true)
            }
    }
}
