package com.elsavo.app.v2.documents

import com.elsavo.app.v2.adapter.WidgetType
import kotlin.jvm.internal.Lambda

/**
 * HpRestaurantSetupActivity :: passes the widget list to the adapter.
 */
class RestaurantSetupListSubmitter(private val activity: HpRestaurantSetupActivity) : Lambda<Unit>(1), (MutableList<WidgetType<*>>) -> Unit {
    override fun invoke(it: MutableList<WidgetType<*>>) {
        // All list diffing or replacement is left to the adapter's updateItems.
        activity.adapter.updateItems(it)
    }
}
