/*
 * Gives the home-page widget host a new AeroBarWidgetView each time it asks for a view.
 */
package com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus

import android.content.Context
import android.view.View

import com.elsavo.app.v2.widgets.HPWidget

class AeroBarViewFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return AeroBarWidgetView(context)
    }
}
