/*
 * Creates an HPCartV2SummaryView as the view for the cart summary widget, from the context passed
 * to createView.
 */
package com.elsavo.app.v2.widgets.hpcartv2summary

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCartV2SummaryWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPCartV2SummaryView(context)
    }
}
