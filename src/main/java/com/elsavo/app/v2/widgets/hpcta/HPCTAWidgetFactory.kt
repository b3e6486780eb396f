/*
 * Supplies the call-to-action widget's view: createView returns a new HPCTAWidgetView for the
 * given context.
 */
package com.elsavo.app.v2.widgets.hpcta

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCTAWidgetFactory(
    context: Context
) : HPWidget(
    context
) {
    override fun createView(context: Context): View {
        return HPCTAWidgetView(context)
    }
}
