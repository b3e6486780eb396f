package com.elsavo.app.v2.popup.hpplus

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusInteractor
import com.elsavo.network.GsonHolder
import com.zomato.commons.common.SingleLiveEvent

/**
 * View model of the HP Plus sheet: turns the sheet's CTAs into redirections and checks a payment
 * made from it (OnPaymentCompletedSuspendLambda / OnPaymentFailureSuspendLambda).
 */
class HPPlusBottomSheetVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** The payment id of a payment that did not go through. */
    val paymentFailedEvent = SingleLiveEvent<String?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** A CTA of the sheet: DISMISS only closes it (the caller does), any other redirects. */
    fun handleCtaAction(action: CTAAction?) {
        val actionType = action?.actionType ?: return
        if (actionType == "DISMISS") return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType,
            action.actionData?.let { GsonHolder.getGson().toJson(it) }
        )
    }

    /** True when the payment [paymentId] is reported successful. */
    suspend fun verifyPayment(paymentId: String?): Boolean {
        if (paymentId.isNullOrBlank()) return false
        val state = repository.getPaymentStatus(paymentId).data?.response?.getTransactionState()
        return state == HPPaymentStatusInteractor.PaymentState.Success
    }
}
