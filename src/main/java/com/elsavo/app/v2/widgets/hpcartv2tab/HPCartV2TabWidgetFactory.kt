/*
 * Each createView call builds a new HPCartV2TabWidgetView, given the passed context, for the
 * HPWidget base.
 */
package com.elsavo.app.v2.widgets.hpcartv2tab

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCartV2TabWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPCartV2TabWidgetView(context)
    }

}
