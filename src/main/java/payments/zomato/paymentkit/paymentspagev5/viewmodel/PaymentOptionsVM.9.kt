package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

/**
 * Gives no-op defaults for two ActionContext callbacks, so implementers only override the ones
 * they need.
 */
interface PaymentOptionsVM : ActionContext, PaymentsSnippetInteractionProvider {

    override fun onStarted() {
        // Do nothing
    }

    /**
     * A null response is accepted and ignored here.
     */
    override fun onSuccess(response: ApiCallActionResponse?) {
        // Do nothing
    }
}
