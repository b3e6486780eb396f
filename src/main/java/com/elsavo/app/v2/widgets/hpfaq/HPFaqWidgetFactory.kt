/*
 * Widget factory whose createView builds a new HPFaqWidgetView on the context it is given.
 */
package com.elsavo.app.v2.widgets.hpfaq

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPFaqWidgetFactory (context: Context) : HPWidget(context){
    override fun createView(context: Context): View {
        return HPFaqWidgetView(context)
    }
}
