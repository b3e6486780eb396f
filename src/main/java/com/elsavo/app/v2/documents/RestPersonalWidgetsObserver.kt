/*
 * Replaces the adapter's items with each emitted widget list. The cast does not check the list's
 * elements, so every element must already be a WidgetType.
 */
package com.elsavo.app.v2.documents

import com.elsavo.app.v2.adapter.WidgetType

class RestPersonalWidgetsObserver(private val activity: HpRestPersonalDetailsActivity) :
    (List<*>) -> Unit {
    override fun invoke(p1: List<*>) {
        val widgets = p1
        @Suppress("UNCHECKED_CAST")
        activity.adapter.updateItems(widgets as List<WidgetType<*>>)
    }
}
