/*
 * Returns a new ReasonWidgetView from each createView call made through the HPWidget base.
 */
package com.elsavo.app.v2.widgets.hpreasonwidget

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class ReasonWidgetFactory(context: Context) : HPWidget(context){
    override fun createView(context: Context): View {
        return ReasonWidgetView(context)
    }
}
