/*
 * Runnable that dismisses the dialog only if the fragment is still at least RESUMED when it runs.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Lifecycle
import com.application.services.uikit.customviews.MaterialDialog

internal class DialogDismissRunnable(
    private val fragment: NewOrdersListFragment,
    private val dialog: MaterialDialog,
) : Runnable {
    override fun run() {
        val f = fragment

        val d = dialog

        // A paused or stopped fragment leaves the dialog showing.
        if (f.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            d.dismiss()
        }
    }
}
