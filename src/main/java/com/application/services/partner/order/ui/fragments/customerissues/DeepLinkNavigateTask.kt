package com.application.services.partner.order.ui.fragments.customerissues

import android.net.Uri
import android.os.Bundle

/**  Produces [Bundle] from deeplink and applies it */
fun CustomerIssuesFragment.navigateToDeepLink(uri: Uri) {
    // The bundle may be null when the link cannot be parsed; handleFilterArgs receives it unchanged.
    val bundle: Bundle? = CustomerIssuesFragment.fromDeepLink(uri)
    handleFilterArgs(bundle)
}
