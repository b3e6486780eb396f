package com.elsavo.app.v2.checkout

import kotlinx.coroutines.coroutineScope

/*
 * The payment kit's and the Rupifi page's results, in the form the checkout payment screen calls
 * them: each runs the matching coroutine class of the package.
 */

/** A failed payment: [PaymentFailureCoroutine]. */
internal suspend fun paymentFailure(viewModel: HPCheckoutPaymentVM, paymentGuid: String, message: String) =
    coroutineScope { PaymentFailureCoroutine(viewModel, paymentGuid, message).invoke(this) }

/** A completed payment: [PaymentCompletedCoroutine]. */
internal suspend fun paymentCompleted(viewModel: HPCheckoutPaymentVM, paymentGuid: String) =
    coroutineScope { PaymentCompletedCoroutine(viewModel, paymentGuid).invoke(this) }

/** The Rupifi page came back with [paymentGuid]: [RupifiCallbackCoroutine]. */
internal suspend fun callbackReceived(viewModel: HPCheckoutPaymentVM, paymentGuid: String) =
    coroutineScope { RupifiCallbackCoroutine(viewModel, paymentGuid).invoke(this) }
