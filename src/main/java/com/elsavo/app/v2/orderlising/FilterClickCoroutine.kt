/*
 * Marks which order-type filter chip is selected and republishes the chips to the UI. At most the
 * chip whose key matches selectedOrderType is selected, and only when isClick is true; isClick
 * false deselects every chip.
 */
package com.elsavo.app.v2.orderlising

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterorder.HPFilterOrderWidgetConfig
import com.elsavo.app.v2.utilities.extractWidgetConfigs

internal suspend fun OrderListingVM.filterClickCoroutine(isClick: Boolean) {
    // Selection is updated on a copy, which then replaces the current filter list
    val updatedFilterWidgets: ArrayList<HPWidgetConfig> = filterWidgets.extractWidgetConfigs()
    updatedFilterWidgets.forEach {
        val filterWidget = it as HPFilterOrderWidgetConfig
        filterWidget.isSelected = filterWidget.keyValue?.key == selectedOrderType?.key && isClick
    }
    filterWidgets = ArrayList<HPWidgetConfig>().apply { addAll(updatedFilterWidgets) }
    filterWidgetsLiveData.value = filterWidgets.extractWidgetConfigs()
}
