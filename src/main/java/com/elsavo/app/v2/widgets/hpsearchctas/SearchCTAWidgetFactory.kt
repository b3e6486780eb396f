/*
 * Creates a SearchCTAWidgetView whenever the HPWidget base asks for this widget's view.
 */
package com.elsavo.app.v2.widgets.hpsearchctas

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class SearchCTAWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return SearchCTAWidgetView(context)
    }
}
