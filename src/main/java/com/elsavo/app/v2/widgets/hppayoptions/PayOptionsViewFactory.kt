/*
 * Widget factory whose createView builds a new PayOptionsView for the given context on each call.
 */
package com.elsavo.app.v2.widgets.hppayoptions

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class PayOptionsViewFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return PayOptionsView(context)
    }
}
