/*
 * Factory whose createView returns a new HPDynamicBannerView for the given context, for
 * dynamic-banner widgets.
 */
package com.elsavo.app.v2.widgets.hpdynamicbanner

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPDynamicBannerFactory(
    context: Context
) : HPWidget(context) {

    override fun createView(context: Context): View {
        return HPDynamicBannerView(context)
    }
}
