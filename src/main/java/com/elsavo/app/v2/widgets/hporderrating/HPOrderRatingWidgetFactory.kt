/*
 * Widget wrapper whose createView returns a new HPOrderRatingWidgetView for the given context.
 */
package com.elsavo.app.v2.widgets.hporderrating

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPOrderRatingWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPOrderRatingWidgetView(context)
    }

}
