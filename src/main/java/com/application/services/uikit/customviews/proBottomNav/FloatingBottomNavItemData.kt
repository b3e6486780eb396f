/*
 * Holds the settings for one floating bottom-nav tab: icon, Lottie data, navigation target, label,
 * an optional badge, colors and active background.
 */
package com.application.services.uikit.customviews.proBottomNav

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.TextData

/**
 * FloatingBottomNavView reads badge in addBadge, expandDuration (milliseconds) for the label
 * animator and background transition, and shouldShowIconInActiveState to decide whether expansion
 * hides the badge.
 */
data class FloatingBottomNavItemData(
    val id: Int?,
    val icon: String?,
    val lottieData: LottieData?,
    val deeplink: String?,
    val clickAction: ClickAction? = null,
    val label: String?,
    val placeholder: String?,
    var badge: TextData? = null,
    val rightIcon: IconData? = null,
    val expandDuration: Long = 200L,
    val activeTextColor: Int,
    val inactiveTextColor: Int,
    val activeBgConfigData: BgConfigData,
    val shouldShowAerobar: Boolean = false,
    val shouldShowIconInActiveState: Boolean = true
)
