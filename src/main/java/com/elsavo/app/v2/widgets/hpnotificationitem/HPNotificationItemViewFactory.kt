/*
 * Creates an HPNotificationItemView for the HPWidget framework from the given context.
 */
package com.elsavo.app.v2.widgets.hpnotificationitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPNotificationItemViewFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPNotificationItemView(context)
    }
}
