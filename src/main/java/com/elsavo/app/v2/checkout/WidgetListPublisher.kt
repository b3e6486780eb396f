package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.flow.MutableSharedFlow

/** The last widget list set as [value]; each one set is published on [updates] for the screen to show. */
class WidgetListPublisher(private val updates: MutableSharedFlow<List<HPWidgetConfig>>) {
    var value: List<HPWidgetConfig>? = null
        set(list) {
            field = list
            list?.let { updates.tryEmit(it) }
        }
}
