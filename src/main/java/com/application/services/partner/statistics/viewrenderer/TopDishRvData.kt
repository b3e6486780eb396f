/*
 * Row data for a dish table that reports its impression once and carries layout and background
 * configs. The first trackImpression call sets tracked, so shouldTrack then returns false; config
 * setters store into the holders, and getters fall back to a new default when nothing is stored.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TopDishRvData(
    val menuItem: String?,
    val revenueContribution: String?,
    val quantitySold: String?,
    val isTableHeading: Boolean,
    val type: Int? = null,
) : ListItem, TrackableItem, LayoutConfigurable, BackgroundConfigurable {
    override fun shouldTrack(): Boolean {
        return !tracked
    }
    /**
     * A null type yields the text "null", not a null value.
     */
    val typeString: String?
        get() = "$type"

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * untracked.
     */
    var tracked = false
    override fun trackImpression(position: Int) {
        tracked = true
        // Type 2 sends the top-dishes event and type 10 the worst-dishes event; any other type is
        // marked tracked without sending.
        if (type!= null  && type==2) {
            AnalyticsEvent("top_dishes_impression", arrayOf("mx_stats", AppPreferences2.getResId(), AppPreferences2.getEntityId(), "560")).send()
        } else if (type!= null  && type==10) {
            AnalyticsEvent("worst_dishes_impression", arrayOf("mx_stats", AppPreferences2.getResId(), AppPreferences2.getEntityId(), "560")).send()
        }
    }

    val configHolder: ConfigHolder = ConfigHolder()
    val bgConfigHolder: BgConfigHolder = BgConfigHolder()

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig ?: LayoutConfigData()
        set(value) {
            configHolder.layoutConfig = value
        }
    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.config ?: BgConfigData()
        set(value) {
            bgConfigHolder.config = value
        }
}
