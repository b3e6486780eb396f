package com.application.services.partner.ads.view

import android.view.View

/**
 * Opens the ads history screen from the tracking screen.
 */
class TrackingHistoryClickHandler(private val fragment: AdsTrackingFragment) : (View, View) -> Unit {

    /**
     * Both view arguments are ignored; every call opens a new history screen.
     */
    override fun invoke(view: View, clickedView: View) {
        with(fragment) {
            showFragmentInActivity(AdsHistoryFragment())
        }
    }
}
