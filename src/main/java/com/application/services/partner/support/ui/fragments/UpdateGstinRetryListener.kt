/*
 * Ignores the received retry count and calls the fragment's observeViewModel again.
 */
package com.application.services.partner.support.ui.fragments

import kotlin.jvm.internal.Lambda

class UpdateGstinRetryListener(private val fragment: UpdateGSTINFragment) : Lambda<Unit>(1),
    Function1<Int, Unit> {
    override fun invoke(retryCount: Int) {
        fragment.observeViewModel()
    }
}
