/*
 * Widget factory whose only job is building an HPSectionWidgetView for the given context.
 */
package com.elsavo.app.v2.widgets.hpsection

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPSectionWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPSectionWidgetView(context)
    }
}
