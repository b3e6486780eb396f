/*
 * Builds a new HPDrawerLineView each time the HPWidget base asks for a view.
 */
package com.elsavo.app.v2.widgets.hpdrawerline

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPDrawerLineWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPDrawerLineView(context)
    }
}
