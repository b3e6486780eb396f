/*
 * Posted work that refreshes the no content view with the given code and callback. It does this
 * only while the fragment is at least resumed, so a late run does nothing.
 */
package com.application.services.partner.support.ui.fragments

import androidx.lifecycle.Lifecycle

class OfflineNoContentRunnable(
    private val fragment: SupportOptionDetailFragment,
    private val code: Int?,
    private val callback: ((Int) -> Unit)?
) : Runnable {
    override fun run() {
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val ncvResOffline = fragment.viewBinding!!.noContentView
            ncvResOffline.updateContent(code, pListener = callback)
        }
    }
}
