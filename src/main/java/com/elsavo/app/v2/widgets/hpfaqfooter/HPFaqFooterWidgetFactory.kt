/*
 * Widget factory whose createView builds a new HPFaqFooterWidgetView on the context it is given.
 */
package com.elsavo.app.v2.widgets.hpfaqfooter

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPFaqFooterWidgetFactory (context: Context) : HPWidget(context){
    override fun createView(context: Context): View {
        return HPFaqFooterWidgetView(context)
    }
}
