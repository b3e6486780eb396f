package com.application.services.partner.support.ui.fragments

import android.view.View

class SupportBankDetailsTask(private val fragment: SupportBankDetailsFragment, private val mode: Int) : Runnable {
    // Mode 0 navigates back, any other mode scrolls the content to the bottom
    override fun run() {
        when (mode) {
            0 -> {
                fragment.activity?.onBackPressed()
            }
            else -> {
                // Mode 1 scrolls to the bottom, and the binding is asserted non-null, so this must
                // run while the view exists.
                fragment.binding!!.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
