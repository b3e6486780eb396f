package com.elsavo.app.v2.popup.hppayment

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutitem.HPCheckoutItemWidgetConfig
import com.zomato.commons.common.SingleLiveEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * View model of the payment sheet for placed orders: loads the orders' amounts and the payment
 * options (see ResumeCoroutine), builds the due amount and checkout widgets (see
 * updateUiSuspend()), keeps the wallet/COD choices and the place-order status, and closes the
 * sheet once the payment is done.
 */
class HPPaymentVM(app: Application) : BaseHPVM<HPPaymentRepository, HPPaymentInteractor>(app) {

    /** The sheet's widgets, and the copy kept while an order is being placed. */
    val widgetList = ArrayList<HPWidgetConfig>()
    val widgetListCopy = ArrayList<HPWidgetConfig>()

    val widgetsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val placeOrderStatus = SingleLiveEvent<HPPlaceOrderView.Status>()
    val paymentTitle = SingleLiveEvent<String?>()
    val paymentTitleVisible = SingleLiveEvent<Boolean>()
    val paymentSummaryLiveData = SingleLiveEvent<MutableMap<String, String>>()

    /** A payment to start with the payment kit. */
    val startPaymentLiveData = SingleLiveEvent<StartPaymentInfo>()

    /** The message of a completed or failed payment. */
    val paymentFailureMessage = SingleLiveEvent<String?>()

    /** The sheet closes; true when the orders were paid. */
    val isDialogVisible = SingleLiveEvent<Boolean>()

    /** The payment guids already handled, so a repeated kit callback is ignored. */
    private val handledPayments = HashSet<String>()

    var isPaymentInProgress: Boolean = false
        private set

    /* The names the screen and its coroutines use. */
    val widgets: ArrayList<HPWidgetConfig>
        get() = widgetList

    val _widgetsLiveData: SingleLiveEvent<List<HPWidgetConfig>>
        get() = widgetsLiveData

    val widgetsData: SingleLiveEvent<List<HPWidgetConfig>>
        get() = widgetsLiveData

    val _placeOrderStatus: SingleLiveEvent<HPPlaceOrderView.Status>
        get() = placeOrderStatus

    val placeOrderData: SingleLiveEvent<HPPlaceOrderView.Status>
        get() = placeOrderStatus

    val isLoading: SingleLiveEvent<Boolean?>
        get() = loadingLiveData

    val loaderData: SingleLiveEvent<Boolean?>
        get() = loadingLiveData

    val screenStateData: SingleLiveEvent<Boolean>
        get() = paymentTitleVisible

    val paymentUpdateData: SingleLiveEvent<String?>
        get() = paymentTitle

    val orderSummaryData: SingleLiveEvent<MutableMap<String, String>>
        get() = paymentSummaryLiveData

    val paymentStatusData: SingleLiveEvent<StartPaymentInfo>
        get() = startPaymentLiveData

    val paymentResultData: SingleLiveEvent<String?>
        get() = paymentFailureMessage

    val messageData: SingleLiveEvent<String?>
        get() = paymentFailureMessage

    val paymentMethodData: SingleLiveEvent<HPPlaceOrderView.Status>
        get() = placeOrderStatus

    val errorData: SingleLiveEvent<HPError>
        get() = errorEvent

    val finishData: SingleLiveEvent<Boolean>
        get() = isDialogVisible

    val navigationData: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionEvent

    val orderItems: ArrayList<HPWidgetConfig>
        get() = widgetList

    val savedOrderItems: ArrayList<HPWidgetConfig>
        get() = widgetListCopy

    val orderItemsLiveData: SingleLiveEvent<List<HPWidgetConfig>>
        get() = widgetsLiveData

    val viewModelContext: CoroutineContext
        get() = dispatcher

    /** The checkout widget of the sheet, whose checks decide the place-order status. */
    val checkoutConfig: HPCheckoutItemWidgetConfig
        get() = buildPaymentConfig()

    init {
        repository = HPPaymentRepository(viewModelScope)
        interactor = HPPaymentInteractor(viewModelScope)
    }

    /** The orders to pay come with the extras as "payment_info". */
    fun handleExtras(extras: Bundle?) {
        extras?.getParcelable<HPPaymentInteractor.HPPaymentInfo>("payment_info")?.let { interactor.paymentInfo = it }
        extras?.getString("source")?.let {
            interactor.pageTitle = it
            interactor.source = it
        }
    }

    /** The pay button was tapped: the order is placed, as the place-order button does. */
    fun onPayClick() {
        viewModelScope.launch(dispatcher) { InitiatePlaceOrderCoroutine(this@HPPaymentVM).run() }
    }

    fun setLoading(loading: Boolean) {
        loadingLiveData.value = loading
    }

    fun setPaymentInProgress(inProgress: Boolean) {
        isPaymentInProgress = inProgress
    }

    /** [setPaymentInProgress] under the name the pay button's click uses. */
    fun setProcessing(processing: Boolean) = setPaymentInProgress(processing)

    /** The pay button's payment: [onPayClick]. */
    fun startPayment() = onPayClick()

    /**
     * The pay button's first step (ReportIssueClickListener 11, as DispatchClickListener 13 does it
     * with [setProcessing]): the in-progress flag is set to [inProgress] before the payment starts.
     */
    fun addPrefixToUPIApps(inProgress: Boolean) = setPaymentInProgress(inProgress)

    /** The checkout widget currently on the sheet. */
    fun buildPaymentConfig(): HPCheckoutItemWidgetConfig =
        widgetList.filterIsInstance<HPCheckoutItemWidgetConfig>().first()

    /** The checks of the checkout widget (wallet, COD) the order is placed with. */
    fun getPaymentState(): HPCheckoutItemWidgetConfig = buildPaymentConfig()

    /** Whether the payment with [paymentGuid] was handled already; marks it handled. */
    fun isPaymentHandled(paymentGuid: String): Boolean = !handledPayments.add(paymentGuid)

    /** Ends the payment: the loader goes and the sheet closes, [paid] telling whether it was paid. */
    fun finishPayment(paid: Boolean) {
        isPaymentInProgress = false
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = false
            isDialogVisible.value = paid
        }
    }
}
