/*
 * Supplies the home banner widget: createView returns a new HPHomeBannerType1View for the given
 * context.
 */
package com.elsavo.app.v2.widgets.hphomebannertype1

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPHomeBannerType1Factory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPHomeBannerType1View(context)
    }
}
