package com.facebook.appevents

import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetView

/**
 * A view's step posted to run after its next layout, chosen by kind ([first] and [second] are the
 * objects that kind works on):
 * - 9: the carousel ([second]; [first] is its binding) starts auto-scrolling once its pages are
 *   laid out;
 * - other kinds have no step here.
 */
class CarouselAutoScrollStarter(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (second as HPCarouselWidgetView).startAutoScroll()
            else -> Unit
        }
    }
}
