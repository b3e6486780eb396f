/*
 * Runs a deferred action on the support bank details fragment. Mode 0 scrolls to the bottom of the
 * scroll view, and any other mode triggers the activity's back press.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class SupportBankDeferredAction(
    private val fragment: SupportBankDetailsFragment,
    private val mode: Int
) : Runnable {
    @Override
    override fun run() {
        when (mode) {
            0 -> fragment.binding!!.scrollView.fullScroll(View.FOCUS_DOWN)
            else -> fragment.activity?.onBackPressed()
        }
    }
}
