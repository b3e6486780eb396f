/*
 * Gives the HPWidget base a new HomePrevOrderWidgetView, built with the passed context, on each
 * createView call.
 */
package com.elsavo.app.v2.widgets.hphomeprevorder

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HomePrevOrderWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HomePrevOrderWidgetView(context)
    }
}
