package com.elsavo.app.v2.paymentv2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * View model of the payment screen for placed orders: loads the payment details of the orders
 * for the chosen instrument, starts, retries and verifies the payment through the screen's
 * payment controller, and closes the screen once the payment is settled.
 */
class HPPaymentV2VM(app: Application) : BaseHPVM<BaseHPRepository, HPPaymentV2Interactor>(app) {

    /** The screen's widgets. */
    val widgetConfigs = ArrayList<HPWidgetConfig>()

    val widgetsLiveData = SingleLiveEvent<List<HPWidgetConfig>?>()
    val toastMessage = SingleLiveEvent<HPToastPOJO?>()
    val paymentError = SingleLiveEvent<String?>()
    val errorBundle = SingleLiveEvent<HPError?>()
    val redirect = SingleLiveEvent<Pair<String?, String?>?>()
    val orderAmount = SingleLiveEvent<Double?>()
    val toPayAmountLiveData = SingleLiveEvent<String?>()
    val notificationPopup = SingleLiveEvent<PopupResponse?>()
    val nudgeLiveData = SingleLiveEvent<Any?>()
    val headerTitle = SingleLiveEvent<String?>()
    val bottomContainer = SingleLiveEvent<HPPaymentV2Interactor.BottomContainerDataInfo?>()
    val placeOrderStatus = SingleLiveEvent<PlaceOrderStatus?>()
    val paymentController = SingleLiveEvent<HpPayment>()
    val paymentCta = SingleLiveEvent<HPPaymentV2Interactor.HPPaymentInfo?>()
    val paymentStatus = SingleLiveEvent<HPPaymentV2Interactor.HPPaymentInfo?>()
    val paymentSubmit = SingleLiveEvent<StartPaymentInfo?>()
    val dueAmountWidget = SingleLiveEvent<HPWidgetConfig?>()
    val paymentDetailsData = SingleLiveEvent<HPPaymentV2Interactor.PaymentDetailsData?>()

    /** The screen starts over, with the same arguments. */
    val reload = SingleLiveEvent<Boolean>()

    /** The payment with this id went through. */
    val completedPaymentIdLiveData = SingleLiveEvent<String>()

    /** The screen closes. */
    val finishLiveData = SingleLiveEvent<Boolean>()
    val finishEvent = SingleLiveEvent<Unit>()

    /** The payment ids already handled, so a repeated callback is ignored. */
    private val handledPayments = HashSet<String>()

    /* The names the screen uses. */
    val loadingState: SingleLiveEvent<Boolean?>
        get() = loadingLiveData

    val submitList: SingleLiveEvent<List<HPWidgetConfig>?>
        get() = widgetsLiveData

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPPaymentV2Interactor(viewModelScope)
    }

    /**
     * The page the payment comes from, from the arguments as "source", the orders to pay
     * ("payment_info") and their payment details ("payment_details"); the orders' details are
     * then shown for their instrument.
     */
    fun setArguments(bundle: Bundle?) {
        bundle?.getString("source")?.let { interactor.source = it }
        interactor.paymentDetails = bundle?.getParcelable("payment_details")
        interactor.paymentInfo = (bundle?.getSerializable("payment_info") as? HPPaymentV2Interactor.HPPaymentInfo) ?: return
        viewModelScope.launch(dispatcher) { updatePaymentInfo(interactor.paymentInfo?.paymentInstrument?.paymentMethodTypeForPromo, null, null) }
    }

    fun setLoading(loading: Boolean) {
        loadingLiveData.value = loading
    }

    /** Whether the payment [paymentId] was handled already; marks it handled. */
    fun isPaymentHandled(paymentId: String): Boolean = !handledPayments.add(paymentId)

    /**
     * Loads the payment details of the orders for the chosen instrument ([paymentMethodTypeForPromo]
     * picks the instrument's offers); [flagKey] and [flag] go with the request when given.
     */
    suspend fun updatePaymentInfo(paymentMethodTypeForPromo: String?, flagKey: String?, flag: Boolean?) {
        val info = interactor.paymentInfo
        loadingLiveData.value = true
        val result = repository.getOrderPaymentDetails(
            info?.orders?.map { it.id },
            info?.paymentInstrument?.paymentMethodId,
            paymentMethodTypeForPromo ?: info?.paymentInstrument?.paymentMethodType,
            flagKey,
            flag
        )
        loadingLiveData.value = false
        val details = result.data?.response
        if (details == null) {
            errorBundle.value = result.error
            return
        }
        interactor.paymentDetails = details
        paymentDetailsData.value = HPPaymentV2Interactor.PaymentDetailsData(
            widgetList = widgetConfigs.toList(),
            topHeader = details.heading?.let { HPPaymentV2Interactor.TopHeader(title1 = it) }
        )
        orderAmount.value = details.payableAmount ?: details.toPayObject?.amount
        toPayAmountLiveData.value = (details.toPayObject?.amount ?: 0.0).toString()
        placeOrderStatus.value = PlaceOrderStatus.PLACE_BUTTON
    }

    /** The place-order bar was tapped: the payment starts. */
    fun onPlaceOrderBarClicked(status: HPPlaceOrderView.Status) {
        placeOrderStatus.value = PlaceOrderStatus.PAYMENT_STARTED
    }

    /** The default payment method was tapped: the controller offers the methods. */
    fun placeOrderPayment(data: Any? = null) {
        paymentController.value = HpPayment.INIT
    }

    /** The failed payment is tried again. */
    fun retryPayment() {
        paymentController.value = HpPayment.RETRY
    }

    /** The payment came back from the gateway: its status is fetched. */
    suspend fun verifyPayment(paymentGuidStr: String, cpTxnId: String?) {
        loadPaymentStatus(paymentGuidStr)
    }

    /** Fetches the payment's status; a settled payment closes the screen, a failed one is shown. */
    suspend fun loadPaymentStatus(paymentGuidStr: String) {
        loadingLiveData.value = true
        val result = repository.getPaymentStatus(paymentGuidStr, sourcePage = interactor.source)
        loadingLiveData.value = false
        if (result.data?.response == null) {
            result.error?.let { errorBundle.value = it }
            return
        }
        if (!isPaymentHandled(paymentGuidStr)) {
            completedPaymentIdLiveData.value = paymentGuidStr
            placeOrderStatus.value = PlaceOrderStatus.ORDER_PLACED
        }
    }
}
