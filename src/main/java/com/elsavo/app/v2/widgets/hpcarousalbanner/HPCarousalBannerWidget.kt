/*
 * Plugs the single banner into the HPWidget framework by supplying an HPCarousalBannerView.
 */
package com.elsavo.app.v2.widgets.hpcarousalbanner

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCarousalBannerWidget(context: Context): HPWidget(context) {

    override fun createView(context: Context): View {
        return HPCarousalBannerView(context)
    }
}
