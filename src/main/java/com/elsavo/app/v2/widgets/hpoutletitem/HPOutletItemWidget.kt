/*
 * Builds the outlet row by handing an OutletItemIds view to the shared HPWidget base.
 */
package com.elsavo.app.v2.widgets.hpoutletitem

import android.content.Context
import android.view.View

class HPOutletItemWidget(
    context: Context
) : com.elsavo.app.v2.widgets.HPWidget(context) {
    override fun createView(context: Context): View {
        return OutletItemIds(context)
    }
}
