/*
 * Widget factory whose createView builds a fresh rating view for the given context on each call.
 */
package com.elsavo.app.v2.widgets.hppaymentstatusrating

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPPayStatusRatingWidgetFactory(
    context: Context
) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPPayStatusRatingWidgetView(context)
    }


}
