/*
 * Supplies HPWidget with a new HPAccountWidgetView as the view it creates for a given context.
 */
package com.elsavo.app.v2.widgets.hpaccount

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPAccountWidgetFactory(context: Context) :
    HPWidget(context) {

    override fun createView(context: Context): View =
        HPAccountWidgetView(context)
}
