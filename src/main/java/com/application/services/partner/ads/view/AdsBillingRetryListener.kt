/*
 * Retry callback for the billing fragment that restarts the billing info fetch on the view model's
 * scope, passing the shared view model's listener as the request.
 */
package com.application.services.partner.ads.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.viewmodels.BillingInfoFetchCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Retries loading the billing info; returns null when the view model is not there.
class AdsBillingRetryListener(val fragment: AdsCreateBillingFragment) : (Int) -> Unit? {

    override fun invoke(errorCode: Int): Unit? {
        val viewModel = fragment.viewModel
        var result: Unit? = null
        if (viewModel != null) {
            val request = fragment.sharedViewModel?.listener
            viewModel.viewModelScope.launch(
                block = BillingInfoFetchCoroutine(viewModel, request, null) as suspend CoroutineScope.() -> Unit
            )
            // A non-null Unit tells the caller the retry was started; the error code itself is not
            // used.
            result = Unit
        }
        return result
    }
}
