/*
 * Builds the outlet result row by handing an OutletResultItemIds view to the shared HPWidget base.
 */
package com.elsavo.app.v2.widgets.hpoutletresultitem

import android.content.Context
import android.view.View

class HPOutletResultItemWidget(
    context: Context
) : com.elsavo.app.v2.widgets.HPWidget(context) {
    override fun createView(context: Context): View {
        return OutletResultItemIds(context)
    }
}
