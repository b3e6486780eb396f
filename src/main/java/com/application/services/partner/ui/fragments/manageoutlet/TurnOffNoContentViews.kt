package com.application.services.partner.ui.fragments.manageoutlet

import com.application.services.partner.ui.customviews.ncv.NoContentView

/**
 * The no-content [state] of the turn-off pages whose button runs [onRetryClick] (told the state);
 * its result is ignored.
 */
fun NoContentView.updateContent(state: Int?, onRetryClick: (Int) -> Unit?) {
    val retry: (Int) -> Unit = { type -> onRetryClick(type) }
    updateContent(state, retryCallback = retry)
}
