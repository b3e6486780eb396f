/*
 * Carries a titled block for a statistics list: title, subtitle, background colors, a nested item
 * list, footer, and placeholder text and image. It sends an
 * insights_customer_complaints_impression event when tracked. The layout config lives in a single
 * ConfigHolder. The get/setLayoutConfig pair and the layoutConfigData property both read and write
 * it, so either path changes the same value.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class HeaderListData(
    val widgetId: Int,
    val title: TextData?,
    val subtitle: TextData?,
    val headerBackgroundColor: Int,
    val itemList: List<ListItem>?,
    val footer: TextData?,
    val placeholderText: TextData?,
    val bodyBackgroundColor: Int,
    val placeholderImage: String?
) : ListItem, TrackableItem, LayoutConfigurable {

    /**
     * Initialized in the body, so equals ignores it. A copy also gets a fresh ConfigHolder and
     * does not carry over the layout config set on the original.
     */
    val configHolder = ConfigHolder()

    fun getWidgetId() = widgetId.toString()

    /** The header list's type, as the reporting screen matches it: its widget id. */
    val type: Int
        get() = widgetId

    fun getLayoutConfig(): LayoutConfigData = configHolder.layoutConfig

    fun setLayoutConfig(layoutConfig: LayoutConfigData) {
        configHolder.layoutConfig = layoutConfig
    }

    /** The layout config the kit's renderers apply (LayoutConfigurable), kept in [configHolder]. */
    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }

    private var isImpressionTracked = false

    override fun shouldTrack(): Boolean {
        return !isImpressionTracked
    }

    /**
     * Tags carry only resId and userId, with no widget id. After this call, shouldTrack returns
     * false for this instance.
     */
    override fun trackImpression(position: Int) {
        isImpressionTracked = true
        AnalyticsEvent(
            eventName = "insights_customer_complaints_impression",
            tags = arrayOf(
                "mx_stats",
                PartnerSettings.resId,
                PartnerSettings.userId
            )
        ).track()

    }
}
