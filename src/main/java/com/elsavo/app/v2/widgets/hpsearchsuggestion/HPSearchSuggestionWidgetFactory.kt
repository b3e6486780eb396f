/*
 * Creates a new search suggestion view whenever the base widget class requests a view for this
 * widget.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestion

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPSearchSuggestionWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPSearchSuggestionWidgetView(context)
    }
}
