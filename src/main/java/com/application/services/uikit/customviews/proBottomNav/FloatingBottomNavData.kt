/*
 * Input for FloatingBottomNav. Of these fields, its populate reads only tabs, and lays them out in
 * list order.
 */
package com.application.services.uikit.customviews.proBottomNav

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.TextData

data class FloatingBottomNavData(
    val tabs: List<FloatingBottomNavItemData>,
    val bgConfigData: BgConfigData,
    val defaultBadgeData: TextData,
    val leftTab: FloatingBottomNavItemData? = null,
    val rightTab: FloatingBottomNavItemData? = null
)
