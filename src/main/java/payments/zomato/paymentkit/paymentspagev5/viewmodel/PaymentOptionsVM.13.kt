package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionContext
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

// Inherits the default snippet interaction handlers of PaymentsSnippetInteractionProvider unchanged.
interface PaymentOptionsVM :
    ActionContext,
    PaymentsSnippetInteractionProvider
