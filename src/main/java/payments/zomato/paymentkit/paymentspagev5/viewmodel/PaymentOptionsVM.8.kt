package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionContext
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

/**
 * View model contract of the payment options page. Snippet interactions fall back to the
 * default handling of [PaymentsSnippetInteractionProvider].
 */
interface PaymentOptionsVM : ActionContext, PaymentsSnippetInteractionProvider
