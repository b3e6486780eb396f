/*
 * Widget factory whose createView builds a fresh order-number view for the given context on each
 * call.
 */
package com.elsavo.app.v2.widgets.hppaymentstatusordernumber

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPPayStatusOrderNumberWidgetFactory(
    context: Context
) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPPayStatusOrderNumberWidgetView(context)
    }


}
