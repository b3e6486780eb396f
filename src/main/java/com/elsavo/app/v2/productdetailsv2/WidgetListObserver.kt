/*
 * Submits each received widget list to the fragment's similar-widget adapter; the cast throws
 * ClassCastException if that adapter is not an HPWidgetAdapter.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlin.jvm.internal.Lambda

class WidgetListObserver (private val fragment: HPProductDetailsV2Fragment):Lambda<Unit>(1),
    Function1<List<Any>, Unit> {
    override fun invoke(widgetList: List<Any>) {
        (fragment.similarWidgetAdapter as HPWidgetAdapter).submitList(widgetList)
    }
}
