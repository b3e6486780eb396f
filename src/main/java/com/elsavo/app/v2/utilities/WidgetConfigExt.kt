package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * A snapshot of the widget list to publish: null entries are left out and each config is copied,
 * so later edits to the source list do not reach what observers were given.
 */
fun List<HPWidgetConfig?>?.extractWidgetConfigs(): ArrayList<HPWidgetConfig> {
    val result = ArrayList<HPWidgetConfig>()
    this?.forEach { config -> config?.let { result.add(it.copy()) } }
    return result
}

/** Null for a null or blank string, the string itself otherwise. */
fun String?.nullIfBlankSafe(): String? = if (this.isNullOrBlank()) null else this
