/*
 * Widget that creates an HPGenericBannerType1View for its content and exposes the TYPE_NAME its
 * config reports by default.
 */
package com.elsavo.app.v2.widgets.hpgenericbannertype1

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPGenericBannerType1Widget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPGenericBannerType1View(context)
    }

    companion object{
        const val TYPE_NAME="HP_GENERIC_BANNER_TYPE1_WIDGET"
    }
}
