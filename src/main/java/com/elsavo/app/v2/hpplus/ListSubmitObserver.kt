/*
 * Submits each incoming widget-config list to the activity's adapter, and does nothing while that
 * adapter is null.
 */
package com.elsavo.app.v2.hpplus

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlin.jvm.internal.Lambda

class ListSubmitObserver(private val activity: HPPlusLandingActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val widget = o as List<HPWidgetConfig>
        activity.adapter?.submitList(widget)
    }
}
