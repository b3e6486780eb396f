/*
 * Holds the display, layout and deeplink data for one settings pill in a list, takes its span
 * count from layoutSectionCount, and marks itself tracked after an impression so shouldTrack turns
 * false.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.DeeplinkProvider
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig
import com.application.services.uikit.utils.recyclerview.helper.SpanConfigDefaults

data class SettingsPillRvData(
    private val id: String? = null,
    val iconCode: String?,
    val title: TextData?,
    val bottomTagText: TextData? = null,
    val subtitle: TextData? = null,
    override val deeplink: String? = null,
    val layoutSectionCount: Int? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    internal var cardLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    val topTag: TextData? = null
) : ListItem, DeeplinkProvider, SpanConfig, LayoutConfigurable, TrackableItem {

    /**
     * Declared in the body, not the constructor, so equals, hashCode and copy ignore it and a
     * copied item starts untracked.
     */
    private var impressionTracked: Boolean = false

    fun setCardLayoutConfigData(cardLayoutConfig: LayoutConfigData) {
        cardLayoutConfigData = cardLayoutConfig
    }

    /**
     * Without an id the title text is used; with neither, toString on null yields the string
     * "null".
     */
    fun getId(): String {
        return id ?: title?.text.toString()
    }

    override fun getSpanSize(totalSpanCount: Int): Int {
        // Handed to SpanConfigDefaults.divideBySpanCount with this item and the grid's total span
        // count.
        return SpanConfigDefaults.divideBySpanCount(this, totalSpanCount)
    }

    /**
     * Null when no layoutSectionCount was given.
     */
    override fun getSpanCount(): Int? = layoutSectionCount

    override fun trackImpression(pos: Int) {
        impressionTracked = true
        // The event carries the deeplink and AppPreferences.resId.
        AnalyticsEvent(
            "settings_pill_impression",
            arrayOf(deeplink, AppPreferences.resId)
        ).send()
    }

    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }
}
