package com.application.services.partner.replacementoffer.track

/*
 * The tracking page's loading steps under the names its fragment calls them by.
 */

/** Loads the tracking page (the no-content view's retry runs the same load). */
fun ReplacementOfferTrackingViewModel.loadData() = getData()

/** A replacement offer was created on the config screen: the tracking page is loaded again. */
fun ReplacementOfferTrackingViewModel.onReplacementCreateSuccess() = getData()
