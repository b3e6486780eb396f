/*
 * Parses a deep link into a filter Bundle, which may be null, and hands it to the fragment's
 * handleFilterArgs.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.net.Uri
import android.os.Bundle

internal class DeepLinkNavigateAltTask(
    private val fragment: CustomerIssuesFragment
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val bundle: Bundle? = CustomerIssuesFragment.fromDeepLink(uri)
        fragment.handleFilterArgs(bundle)
    }
}
