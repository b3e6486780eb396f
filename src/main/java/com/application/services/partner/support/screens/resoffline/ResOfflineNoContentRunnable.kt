/*
 * Defers an update of the empty-state view: when run, it fills binding.noContentView with the
 * given title resource and retry listener.
 */
package com.application.services.partner.support.screens.resoffline

import androidx.lifecycle.Lifecycle
import com.application.services.partner.support.databinding.HelpfulListBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView

internal class ResOfflineNoContentRunnable(
    private val fragment: ResOfflineFragment,
    private val binding: HelpfulListBinding,
    private val titleRes: Int?,
    private val onRetry: ((Int) -> Unit)?
) : Runnable {
    override fun run() {
        // Skipped unless the fragment is at least RESUMED. A run while paused or stopped is lost,
        // not retried.
        if (fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            val noContentView: NoContentView = binding.noContentView
            // The title and the listener may each be null and are passed on as they are.
            noContentView.updateContent(titleRes, pListener = onRetry)
        }
    }
}
