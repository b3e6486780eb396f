package com.elsavo.app.v2.widgets

import com.elsavo.app.utility.HPScrollStateHolder

/**
 * Each widget view also supplies a scroll state key for HPScrollStateHolder.
 */
interface HPWidgetView : HPScrollStateHolder.ScrollStateKeyProvider {
    fun bind(config: HPWidgetConfig)

    /** No scroll state is kept unless the widget names a key. */
    override fun getScrollStateKey(): String? = null
}
