package com.elsavo.app.v2.paymentstatus

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.toText
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * View model of the payment status screen: fetches the status of the payment the screen was
 * opened for (see resume()), shows its widgets, header and CTAs, and polls again while the
 * payment has not settled.
 */
class HPPaymentStatusVM(app: Application) :
    BaseHPVM<HPPaymentStatusRepository, HPPaymentStatusInteractor>(app) {

    /** The screen's widgets as built from the last status. */
    val widgetConfigs = ArrayList<HPWidgetConfig>()

    val _extractWidgetConfigs = SingleLiveEvent<List<HPWidgetConfig>>()

    /** The main and the secondary CTA of the status. */
    val _managePaymentCtas = SingleLiveEvent<Pair<CTA?, CTA?>>()

    /** The status's heading. */
    val _managePaymentHeaderInfo = SingleLiveEvent<String?>()

    /** Whether the screen offers the way home (a failed payment). */
    val _showHomeButton = SingleLiveEvent<Boolean>()

    /** A status request that failed. */
    val message = SingleLiveEvent<HPError?>()

    val retryCtaData = SingleLiveEvent<CTA?>()
    val tripEligibilityApiData = SingleLiveEvent<Any?>()
    val launchInAppReview = SingleLiveEvent<Boolean>()
    val animationFinished = SingleLiveEvent<Boolean>()

    /** The popup the server has for a settled order. */
    val popupLiveData = SingleLiveEvent<PopupActionHandler.PopupAction>()

    /** The order number once the success animation is over, or the error. */
    val orderNumberLiveData = SingleLiveEvent<Pair<String?, HPError?>>()

    /** How often a failed status is polled again, and how often it was. */
    var paymentStatusNumberOfRetries = 0
    var currentRetryCount = 0

    /* The names the screen and the status coroutines use. */
    val paymentsDataSource: BaseHPRepository
        get() = repository

    val widgetList: ArrayList<HPWidgetConfig>
        get() = widgetConfigs

    val widgetListLiveData: SingleLiveEvent<List<HPWidgetConfig>>
        get() = _extractWidgetConfigs

    /** A redirection the status itself asks for (home, for a cancelled payment). */
    val redirectionController = SingleLiveEvent<RedirectionController.RedirectionRequest>()

    val pageState: SingleLiveEvent<List<HPWidgetConfig>>
        get() = _extractWidgetConfigs

    val viewState: SingleLiveEvent<Pair<CTA?, CTA?>>
        get() = _managePaymentCtas

    val screenState: SingleLiveEvent<String?>
        get() = _managePaymentHeaderInfo

    val loadingState: SingleLiveEvent<Boolean?>
        get() = loadingLiveData

    val refreshLoadingState: SingleLiveEvent<Boolean>
        get() = _showHomeButton

    val actionLoadingState: SingleLiveEvent<Boolean>
        get() = animationFinished

    val paymentToast: SingleLiveEvent<HPError?>
        get() = message

    val paymentDialog: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupActionEvent

    val dialogEvent: SingleLiveEvent<PopupActionHandler.PopupAction>
        get() = popupLiveData

    val statusUpdate: SingleLiveEvent<CTA?>
        get() = retryCtaData

    val paymentResult: SingleLiveEvent<Pair<String?, HPError?>>
        get() = orderNumberLiveData

    val redirectEvent: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionController

    val errorDialogEvent: SingleLiveEvent<HPError>
        get() = errorEvent

    init {
        repository = HPPaymentStatusRepository(viewModelScope)
        interactor = HPPaymentStatusInteractor(viewModelScope)
    }

    /** A CTA of the status page was tapped: its tracking params are sent. */
    fun onCtaClicked(cta: CTA?) {
        cta?.action?.trackingParams.toText()?.let { AnalyticsTracker.trackAction(it) }
    }

    /** The tapped retry CTA has been acted on: it is taken off the page (the secondary button hides). */
    fun onCtaHandled() {
        retryCtaData.value = null
    }

    /** Fetches the status afresh; the polls of a failed status start over. */
    fun fetchPaymentStatus() {
        currentRetryCount = 0
        viewModelScope.launch(dispatcher) { resume() }
    }
}
