/*
 * Parcelable config for a type-1 filter rail, holding the rail's widget data and the child configs
 * shown in it, with view type 179. The children can also be read as items and widgetList. Two
 * rails count as the same when their widget ids match, including when both ids are null.
 */
package com.elsavo.app.v2.widgets.hpfilterrail

import com.elsavo.app.v2.beans.HPFilterRailWidget1Data
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpFiltersRailType1WidgetConfig(
    val widgetData: HPFilterRailWidget1Data? = null,
    val list: List<HPWidgetConfig>? = null,
    val type: String = "hp_filter_rail_widget_type_1",
    val typeInt: Int = 179
) : HPWidgetConfig() {

    companion object {}

    /** The rail's items, under the names the view and the settings page read them by. */
    val items: List<HPWidgetConfig>?
        get() = list

    val widgetList: List<HPWidgetConfig>?
        get() = list

    /**
     * The widget data is duplicated by its own copy(), and the child list is rebuilt through
     * extractWidgetConfigs; a null list stays null.
     */
    override fun copy(): HPWidgetConfig {
        // type and typeInt fall back to their defaults
        val config: HPWidgetConfig = HpFiltersRailType1WidgetConfig(
            widgetData?.copy(),
            list?.let { extractWidgetConfigs(it) }
        )
        config.copyFrom(this)
        return config
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return widgetData?.widgetId == (newItem as? HpFiltersRailType1WidgetConfig)?.widgetData?.widgetId
    }
}
