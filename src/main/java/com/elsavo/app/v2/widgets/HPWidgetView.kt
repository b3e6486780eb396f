package com.elsavo.app.v2.widgets

import com.elsavo.app.utility.HPScrollStateHolder

/**
 * Each widget view also supplies a scroll state key for HPScrollStateHolder.
 */
interface HPWidgetView : HPScrollStateHolder.ScrollStateKeyProvider {
    fun bind(config: HPWidgetConfig)
}
