/*
 * Homepage widget whose view is a new HPCarouselWidgetView on each createView call.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class CarouselWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View =
        HPCarouselWidgetView(context)
}
