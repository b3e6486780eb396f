/*
 * Supplies an HPOrderSuccessAnimView as the view for the order-success animation widget.
 */
package com.elsavo.app.v2.widgets.ordersuccessanim

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPOrderSuccessAnimWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPOrderSuccessAnimView(context)
    }
}
