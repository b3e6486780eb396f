package com.application.services.partner.support.ui.fragments

import android.view.View

/**
 * The outlet screen's connection state: state 5 (a request for the whole screen running) shows the
 * progress overlay, any other state hides it.
 */
class LoadingStateObserver(
    private val fragment: OutletInfoFragment,
) : (Int?) -> Unit {
    override fun invoke(loadingState: Int?) {
        fragment.binding.flProgress.visibility = if (loadingState == 5) View.VISIBLE else View.GONE
    }
}
