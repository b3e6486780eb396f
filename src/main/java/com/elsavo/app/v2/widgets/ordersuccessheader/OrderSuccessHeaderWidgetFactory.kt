/*
 * Factory that returns a new OrderSuccessHeaderView each time a view is requested.
 */
package com.elsavo.app.v2.widgets.ordersuccessheader

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class OrderSuccessHeaderWidgetFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return OrderSuccessHeaderView(context)
    }
}
