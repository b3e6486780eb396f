/*
 * Gives the HPWidget base a new HomeCategoryWidgetView, built with the passed context, on each
 * createView call.
 */
package com.elsavo.app.v2.widgets.hphomecategory

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HomeCategoryWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HomeCategoryWidgetView(context)
    }
}
