package com.application.services.partner.support.ui.fragments

import com.application.services.partner.utils.AppUtils2

/**
 * Opens the url the outlet screen's view model asks for in the web view, over the activity's content.
 */
class WebviewRedirectObserver(
    private val fragment: OutletInfoFragment
) : (String) -> Unit {
    override fun invoke(url: String) {
        val activity = fragment.activity ?: return
        AppUtils2.openWebViewFragment(url, activity.supportFragmentManager, android.R.id.content, null)
    }
}
