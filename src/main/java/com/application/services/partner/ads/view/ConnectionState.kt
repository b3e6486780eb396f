package com.application.services.partner.ads.view

import com.application.services.partner.ui.customviews.ncv.NoContentView

/**
 * The connection states the ads screens' view models report (BaseViewModel.updateConnectionState:
 * 1 offline, 2 cached data, 3 nothing to show, null when content is there).
 */
internal object ConnectionState {
    /** The network is unreachable. */
    const val CLOSED = NoContentView.VIEW_TYPE_NO_INTERNET
}
