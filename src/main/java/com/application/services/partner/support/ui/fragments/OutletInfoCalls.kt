package com.application.services.partner.support.ui.fragments

/** The outlet screen's progress overlay. */
val OutletInfoFragment.loadingHelper: OutletInfoLoadingHelper
    get() = OutletInfoLoadingHelper(this)

/** The outlet has no location audio saved: the screen keeps no audio info. */
fun OutletInfoFragment.onEmptyResponse() {
    viewModel?.audioInfo = null
}
