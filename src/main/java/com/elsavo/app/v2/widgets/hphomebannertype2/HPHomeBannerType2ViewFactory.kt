/*
 * Gives the widget framework a new HPHomeBannerType2View, built on the passed context, for each
 * createView call.
 */
package com.elsavo.app.v2.widgets.hphomebannertype2

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPHomeBannerType2ViewFactory(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPHomeBannerType2View(context)
    }
}
