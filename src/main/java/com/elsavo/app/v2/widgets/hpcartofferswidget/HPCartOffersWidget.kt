/*
 * Widget whose view is always a fresh HPCartOffersWidget2 built from the given context.
 */
package com.elsavo.app.v2.widgets.hpcartofferswidget

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCartOffersWidget(context: Context) :
    HPWidget(context) {
    override fun createView(
        context: Context
    ): View {
        return HPCartOffersWidget2(context)
    }
}
