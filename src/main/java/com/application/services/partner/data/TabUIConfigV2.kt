/*
 * Wraps a single FloatingBottomNavData as the tab UI configuration.
 */
package com.application.services.partner.data

import com.application.services.uikit.customviews.proBottomNav.FloatingBottomNavData

data class TabUIConfigV2(
    val floatingBottomNavData: FloatingBottomNavData
)
