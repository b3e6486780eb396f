/*
 * Supplies HPBannersWidget as the view for this widget type, creating a new one on each createView
 * call.
 */
package com.elsavo.app.v2.widgets.hpbanners

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPBannersWidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPBannersWidget(context)
    }
}
