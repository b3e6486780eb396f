package com.elsavo.app.v2.popup

import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType

/** Shows [list] in the adapter ([WidgetAdapter.updateItems]). */
fun <T : WidgetType<*>> WidgetAdapter<T>.setList(list: List<T>) = updateItems(list)

/** Shows [list] in the adapter ([WidgetAdapter.updateItems]). */
fun <T : WidgetType<*>> WidgetAdapter<T>.setItems(list: List<T>) = updateItems(list)
