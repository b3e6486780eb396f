/*
 * Lets the fragment's view model write its data into an Intent, and does nothing while the view
 * model is null.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.content.Intent

internal class RetryV2IntentUpdater(private val fragment: RetryV2BottomSheetFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        fragment.viewModel?.updateDataInIntent(intent)
    }
}
