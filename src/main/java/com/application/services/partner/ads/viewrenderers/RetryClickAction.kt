/*
 * A two-view click action that ignores both views and calls the carousel's scrollToPrevious.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View

class RetryClickAction(val presenter: AdsCarouselVR) :
    (android.view.View, android.view.View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        presenter.scrollToPrevious()
    }
}
