/*
 * Supplies a new HPSelectCreditPlanItemView, built from the given context, as this widget's view.
 */
package com.elsavo.app.v2.widgets.hpselectcreditplans

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPSelectCreditPlanViewFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPSelectCreditPlanItemView(context)
    }
}
