/*
 * Plugs the multi-banner carousel into the HPWidget framework by supplying an
 * HPCarousalBannersView.
 */
package com.elsavo.app.v2.widgets.hpcarousalbanners

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPCarousalBannersWidget(context: Context): HPWidget(context) {

    override fun createView(context: Context): View {
        return HPCarousalBannersView(context)
    }
}
