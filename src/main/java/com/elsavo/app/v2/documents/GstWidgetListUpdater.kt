/*
 * Replaces every widget in the GST details adapter with a new list and rebuilds its view-type map
 * from that list.
 */
package com.elsavo.app.v2.documents

import com.elsavo.app.v2.adapter.WidgetType
import kotlin.jvm.internal.Lambda

/**
 * HpGstDetailsActivity :: replaces the adapter's widgets with the received list.
 */
class GstWidgetListUpdater(private val activity: HpGstDetailsActivity) : Lambda<Unit>(1), (MutableList<WidgetType<*>>) -> Unit {
    override fun invoke(it: MutableList<WidgetType<*>>) {
        val adapter = activity.adapter
        val list = it
        val items = adapter.items
        // The old size is read before clearing; e.g. 5 old rows and 3 new ones notify removal of
        // 0–5, then insertion of 0–3.
        val itemCount = items.size
        val typeMap = adapter.typeMap
        typeMap.clear()
        for (type in list) {
            // A repeated viewType keeps the factory of its last entry in the list.
            typeMap.put(type.viewType, type.viewHolderFactory)
        }
        items.clear()
        items.addAll(list)
        adapter.notifyItemRangeRemoved(0, itemCount)
        adapter.notifyItemRangeInserted(0, list.size)
    }
}
