package com.application.services.partner.support.screens.resoffline

import android.view.View

/**
 * Forwards the click to the activity's back press.
 */
internal class ResOfflineBackHandler(
    private val fragment: ResOfflineFragment
) : (View, View) -> Unit {
    /**
     * Both views are ignored, and nothing happens once the fragment is detached.
     */
    override fun invoke(view: View, retryView: View) {
        fragment.activity?.onBackPressed()
    }
}
