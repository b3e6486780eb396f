/*
 * Applies a no-content type: the list stays visible only when the type is null, and retry reruns
 * the fragment's initArguments.
 */
package com.application.services.partner.ads.screens.videoads.billing

import androidx.core.view.isVisible

class ErrorStateHandler(private val fragment: VideoAdsBillingFragment) : Function1<Int?, Unit> {
    override fun invoke(noContentType: Int?) {
        val binding = fragment.binding
        binding?.noContentView?.updateContent(noContentType, retry = RetryAction(fragment))
        binding?.recyclerView?.isVisible = noContentType == null
    }
}
