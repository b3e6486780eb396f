/*
 * Supplies HPWidget with a new HPCategoriesWidgetView, built with the context given to createView.
 */
package com.elsavo.app.v2.widgets.hpcategories

import android.content.Context
import android.view.View

import com.elsavo.app.v2.widgets.HPWidget

class HPCategoriesWidgetCreator(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPCategoriesWidgetView(context)
    }
}
