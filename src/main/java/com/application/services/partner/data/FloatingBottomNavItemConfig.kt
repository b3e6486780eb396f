package com.application.services.partner.data

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.customviews.proBottomNav.FloatingBottomNavItemData
import com.application.services.uikit.utils.LottieData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson-parsed item config. The Kotlin defaults on the Boolean fields only apply when the object is
 * built in code; the item converter therefore falls back again on null.
 */
data class FloatingBottomNavItemConfig(
    @Expose
    @SerializedName("id")
    private val id: Int? = null,
    @Expose
    @SerializedName("icon")
    private val icon: String? = null,
    @Expose
    @SerializedName("animation")
    private val lottieData: LottieData? = null,
    @Expose
    @SerializedName("deeplink")
    private val deeplink: String? = null,
    @Expose
    @SerializedName("click_action")
    private val clickAction: ClickActionData? = null,
    @Expose
    @SerializedName("title")
    private val label: String? = null,
    @Expose
    @SerializedName("placeholder")
    private val placeholder: String? = null,
    @Expose
    @SerializedName("badge")
    private val badge: String? = null,
    @Expose
    @SerializedName("right_icon")
    private val rightIcon: IconConfig? = null,
    @Expose
    @SerializedName("active_item_color")
    private val activeColor: ColorConfig? = null,
    @Expose
    @SerializedName("inactive_item_color")
    private val inactiveColor: ColorConfig? = null,
    @Expose
    @SerializedName("active_item_bg")
    private val activeBackground: ZMBgConfig? = null,
    @Expose
    @SerializedName("should_show_aerobar")
    private val shouldShowAerobar: Boolean? = false,
    @Expose
    @SerializedName("should_show_icon_in_active_state")
    private val shouldShowIconInActiveState: Boolean? = true,
) {
    /**
     * Converts this config to [FloatingBottomNavItemData], applying fallback
     * priority for colors and backgrounds.
     */
    fun toNavItem(
        expandDuration: Long? = null,
        defaultActiveColor: ColorConfig? = null,
        defaultInactiveColor: ColorConfig? = null,
        defaultActiveBg: ZMBgConfig? = null,
        defaultBadge: ZMTextConfig? = null,
    ): FloatingBottomNavItemData =
        FloatingBottomNavItemData(
            id = id ?: -1,
            icon = icon,
            lottieData = lottieData,
            deeplink = deeplink,
            clickAction = clickAction,
            label = label?.let { ListUtils2.nullToEmpty(it) },
            placeholder = placeholder,
            // without a badge config the default badge style is used as is
            badge = badge?.let {
                // If a default badge is given, only its text is replaced with this item's badge
                // string. With no default, the stock style is used with this item's badge string
                // as its text.
                defaultBadge?.toTextData()?.copy(text = it)
                    ?: FloatingBottomNavConfig.defaultBadgeConfig.toTextData()?.copy(text = it)
            },
            rightIcon = rightIcon?.toIconData(),
            expandDuration = expandDuration ?: 200L,
            // priority: item active -> default active -> default icon color
            activeTextColor =
                activeColor?.resolveColor()
                    ?: defaultActiveColor?.resolveColor()
                    ?: FloatingBottomNavConfig.defaultIconColorConfig.resolveColor(),
            // priority: item inactive -> default inactive -> default icon color
            inactiveTextColor =
                inactiveColor?.resolveColor()
                    ?: defaultInactiveColor?.resolveColor()
                    ?: FloatingBottomNavConfig.defaultIconColorConfig.resolveColor(),
            shouldShowAerobar = shouldShowAerobar ?: false,
            // priority: item bg -> default active item bg -> default bg
            activeBgConfigData =
                activeBackground?.toBgConfigData() ?: defaultActiveBg?.toBgConfigData()
                    ?: FloatingBottomNavConfig.defaultBgConfig.toBgConfigData(),
            shouldShowIconInActiveState = shouldShowIconInActiveState ?: true,
        )

    /**
     * A shortcut for the side tabs. It omits expandDuration and defaultBadge, so those fall back
     * to 200 ms and defaultBadgeConfig.
     */
    companion object {
        /**
         * Converts a [FloatingBottomNavItemConfig] to [FloatingBottomNavItemData]
         * using the given default colors and background.
         */
        fun withDefaults(
            fabItemConfig: FloatingBottomNavItemConfig,
            defaultActiveColor: ColorConfig? = null,
            defaultInactiveColor: ColorConfig? = null,
            defaultActiveBg: ZMBgConfig? = null,
        ): FloatingBottomNavItemData =
            fabItemConfig.toNavItem(
                defaultActiveColor = defaultActiveColor,
                defaultInactiveColor = defaultInactiveColor,
                defaultActiveBg = defaultActiveBg,
            )
    }
}
