/*
 * Supplies the HPWidget base with a new HPGenericBannerType2View, built from the given context,
 * whenever createView is called.
 */
package com.elsavo.app.v2.widgets.hpgenericbannertype2

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPGenericBannerType2WidgetFactory(context: Context) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPGenericBannerType2View(context)
    }
}
