/*
 * Opens the ads-home web page inside the fragment's own container. The config's webUrl goes
 * through ListUtils2.parseUriSafe, and a WebViewSupportFragment built from the result is added to
 * the child fragment manager without a back stack entry.
 */
package com.application.services.partner.ads.view

import com.application.services.partner.ads.models.network.ads.createads.AdsHomeWebViewConfig
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.WebViewSupportFragment
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.zmfeaturepromos.R

class AdsHomeWebViewOpener(private val fragment: AdsHomeFragment) : (AdsHomeWebViewConfig?) -> Unit {
    override fun invoke(p1: AdsHomeWebViewConfig?) {
        WebViewSupportFragment.createFromUri(p1?.webUrl?.let { ListUtils2.parseUriSafe(it) })
        val activity = fragment.activity
        if (activity is BaseActivity) {
            // The fragment is added only when the host activity is a BaseActivity, and if
            // createFromUri yields null, the return skips the add entirely.
            BaseActivity.addFragmentWithDefaults(
                fragmentManager = fragment.childFragmentManager,
                containerId = R.id.ads_home_container,
                fragment = WebViewSupportFragment.createFromUri(p1?.webUrl?.let { ListUtils2.parseUriSafe(it) }) ?: return,
                addToBackStack = false
            )
        }
    }
}
