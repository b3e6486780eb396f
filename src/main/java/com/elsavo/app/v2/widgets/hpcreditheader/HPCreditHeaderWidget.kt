/*
 * Hooks the credit header into the HPWidget framework by supplying an HPCreditHeaderWidgetView as
 * the view that createView returns.
 */
package com.elsavo.app.v2.widgets.hpcreditheader

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCreditHeaderWidget(context: Context): HPWidget(context) {
    override fun createView(context: Context): View {
        return HPCreditHeaderWidgetView(context)
    }
}
