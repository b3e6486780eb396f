/*
 * Parcelable config for one filter-rail item. It carries the rail item, a selected and an
 * unselected filter-data config, and the item's index, and reports view type 180. Its rail item
 * can also be read through item and data, and isSameItem compares items by id.
 */
package com.elsavo.app.v2.widgets.hpfilterrail

import com.elsavo.app.v2.beans.HPFilterDataConfig
import com.elsavo.app.v2.beans.HPFilterRailWidgetItem
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpFilterRailItemWidgetConfig(
    val filterRailItem: HPFilterRailWidgetItem? = null,
    val selectedConfig: HPFilterDataConfig? = null,
    val unSelectedConfig: HPFilterDataConfig? = null,
    val itemIndex: Int? = null,
    val type: String = "hp_filter_rail_item_widget",
    val typeInt: Int = 180
) : HPWidgetConfig() {

    companion object {}

    /** The rail item, under the names the view and the settings page read it by. */
    val item: HPFilterRailWidgetItem?
        get() = filterRailItem

    override val data: HPFilterRailWidgetItem?
        get() = filterRailItem

    /**
     * Each nested bean is duplicated through its own copy(), while itemIndex is passed on as it
     * is.
     */
    override fun copy(): HPWidgetConfig {
        // type and typeInt fall back to their defaults
        val config: HPWidgetConfig = HpFilterRailItemWidgetConfig(
            filterRailItem?.copy(),
            selectedConfig?.copy(),
            unSelectedConfig?.copy(),
            itemIndex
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

    /**
     * Two configs whose items both lack an id count as the same. So does a null item here against
     * a config of another type, since both sides are then null.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return filterRailItem?.id == (newItem as? HpFilterRailItemWidgetConfig)?.filterRailItem?.id
    }
}
