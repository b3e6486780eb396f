/*
 * Supplies a new HPCartV2ItemView, built from the given context, each time createView is called
 * for this widget.
 */
package com.elsavo.app.v2.widgets.hpcartv2product

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCartV2ItemWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPCartV2ItemView(context)
    }
}
