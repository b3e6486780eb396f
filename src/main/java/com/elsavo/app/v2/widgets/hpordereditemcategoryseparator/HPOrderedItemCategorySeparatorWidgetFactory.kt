/*
 * Factory whose createView returns a fresh HPOrderedItemCategorySeparatorWidgetView for the given
 * context, one new view per call.
 */
package com.elsavo.app.v2.widgets.hpordereditemcategoryseparator

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPOrderedItemCategorySeparatorWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPOrderedItemCategorySeparatorWidgetView(context)
    }
}
