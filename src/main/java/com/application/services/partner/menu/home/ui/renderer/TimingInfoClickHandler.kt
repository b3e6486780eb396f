/*
 * Handles a tap on a category's timings label: it sends a menu_timing_info_tap analytics event,
 * then passes a TimingInfoAction for the captured category to the renderer's listener.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.utils.AppPreferences2

class TimingInfoClickHandler(private val renderer: MenuCategoryRenderer, private val menuCategory: MenuCategoryRVData) : Function2<View, View, Unit> {
    override fun invoke(parent: View, view: View) {
        // The event is sent before the listener call, so the tap is recorded whatever the listener
        // then does.
        AnalyticsEvent("menu_timing_info_tap", arrayOf("menu_screen", AppPreferences2.resId, AppPreferences2.userId)).send()
        renderer.listener.onCategoryAction(MenuCategoryRenderer.CategoryAction.TimingInfoAction(menuCategory))
    }
}
