/*
 * Widget whose createView returns a new CreditPeriodView for the given context.
 */
package com.elsavo.app.v2.widgets.hpcreditperiod

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class CreditPeriodWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return CreditPeriodView(context)
    }
}
