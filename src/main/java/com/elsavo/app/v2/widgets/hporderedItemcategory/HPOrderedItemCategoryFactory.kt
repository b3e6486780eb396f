/*
 * Supplies the factory that builds ordered-item category views, through HPWidget's createView
 * hook, for the widget list.
 */
package com.elsavo.app.v2.widgets.hporderedItemcategory

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPOrderedItemCategoryFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPOrderedItemCategoryView(context)
    }
}
