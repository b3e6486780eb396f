/*
 * Factory that returns a new HelpWidgetView each time createView is called.
 */
package com.elsavo.app.v2.widgets.ordersuccesshelp

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class OrderSuccessHelpWidget(context: Context) :
    HPWidget(context) {
    override fun createView(context: Context): View {
        return HelpWidgetView(context)
    }
}
