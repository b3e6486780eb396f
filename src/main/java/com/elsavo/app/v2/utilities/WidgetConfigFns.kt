package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.widgets.HPWidgetConfig

/*
 * The helpers of WidgetConfigExt.kt in call form.
 */

fun extractWidgetConfigs(configs: List<HPWidgetConfig?>?): ArrayList<HPWidgetConfig> = configs.extractWidgetConfigs()

fun nullIfBlankSafe(value: String?): String? = value.nullIfBlankSafe()
