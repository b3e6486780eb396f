/*
 * Runs one payment-status polling step as an extension of the payment-status view model. It
 * fetches the order's status, stores it on the interactor and rebuilds the widget list from
 * responseV3 when present, otherwise from responseV2, then publishes UI state through the view
 * model's observable values. It then acts on the transaction state: a cancelled payment redirects
 * home, a pending checkout payment clears the cart, and a failed payment waits and calls resume
 * again up to a configured limit. Cart clearing and modal config fetching run in their own
 * coroutines on viewModelScope, so this step does not wait for them.
 */
package com.elsavo.app.v2.paymentstatus

import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.PaymentStatusSource
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hployaltycashback.HPLoyaltyCashBackWidgetConfig
import com.elsavo.app.v2.widgets.hppaymentstatusordernumber.HPPayStatusOrderNumberWidgetConfig
import com.elsavo.app.v2.widgets.hppaymentstatusrating.HPPayStatusRatingWidgetConfig
import com.elsavo.app.v2.widgets.hpplacedorderheaderitem.HPPlacedOrderHeaderItemWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletorderdetail.HPWalletOrderDetailWidgetConfig
import com.elsavo.app.v2.widgets.ordersuccessanim.HPOrderSuccessAnimWidgetConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fetches the payment status, shows its widgets, tracks the result and schedules the next status poll.
 */
internal suspend fun HPPaymentStatusVM.resume() {
    // The !! throws if interactor.orderId is unset, so the order id must be assigned before resume
    // runs; the cast requires paymentsDataSource to be the payment-status repository.
    val response = (paymentsDataSource as HPPaymentStatusRepository).getPaymentStatus(
        interactor.orderId!!, true, true, interactor.transactionId
    )
    // capturing source page of the payment status
    interactor.transactionId = response.data?.response?.responseV2?.sourcePage
    val paymentStatusResponse = response.data?.response

    // something went wrong here.
    if (paymentStatusResponse == null) {
        // Returning here skips the widgets, tracking and the retry logic, so an error response
        // schedules no further poll.
        this.message.value = response.error
        return
    }

    interactor.paymentStatusResponse = paymentStatusResponse

    // populate the order widgets
    paymentStatusResponse.responseV3?.let {
        // addWidget reads widgetList.size before adding, so each span is the widget's zero-based
        // position: the header gets 0, a first order widget 1, and so on.
        val widgetList = arrayListOf<HPWidgetConfig>()

        fun addWidget(widgetConfig: HPWidgetConfig) {
            widgetConfig.viewModel = this
            widgetConfig.span = widgetList.size
            widgetList.add(widgetConfig)
        }

        addWidget(HPOrderSuccessAnimWidgetConfig(orderStatus = it.orderStatus))

        // Clearing before addAll makes each poll replace the previous poll's widgets instead of
        // appending to them.
        widgetConfigs.clear()
        widgetConfigs.addAll(widgetList)
        _extractWidgetConfigs.value = extractWidgetConfigs(widgetConfigs)
    } ?: paymentStatusResponse.responseV2?.let {
        val widgetList = arrayListOf<HPWidgetConfig>()

        fun addWidget(widgetConfig: HPWidgetConfig) {
            widgetConfig.viewModel = this
            widgetConfig.span = widgetList.size
            widgetList.add(widgetConfig)
        }

        // A blank mediaURL falls back to image.
        val image =
            if (it.mediaURL.isNullOrBlank()) it.image else it.mediaURL

        addWidget(
            HPPlacedOrderHeaderItemWidgetConfig(
                statusIcon = image,
                titleStr = it.text,
                statusStr = it.message,
                subtitleStr = it.subText,
                infoStr = it.info,
                subCTA = it.subCTA,
                listHeading = it.listHeading,
                orderInfo = it.orderInfo
            )
        )

        // Wallet Order Details
        if (it.showDetailedOrdersList == true && !it.orders.isNullOrEmpty()) {
            it.orders.forEach { order ->
                addWidget(HPWalletOrderDetailWidgetConfig(placedOrder = order))
            }
        } else if (it.showDetailedOrdersList == false && !it.orders.isNullOrEmpty()) {
            it.orders.forEach { order ->
                addWidget(HPPayStatusOrderNumberWidgetConfig(order?.orderNo))
            }
        }

        if (!it.loyaltyReward?.text.isNullOrBlank())
            addWidget(HPLoyaltyCashBackWidgetConfig(loyaltyReward = it.loyaltyReward))

        // App Rating
        if (it.appRatingNudge != null) {
            addWidget(HPPayStatusRatingWidgetConfig(appRating = it.appRatingNudge))
        }

        widgetConfigs.clear()
        widgetConfigs.addAll(widgetList)
        _extractWidgetConfigs.value = extractWidgetConfigs(widgetConfigs)
        // CTAs and heading are only published for responseV2, so a responseV3 response leaves
        // their previous values in place.
        _managePaymentCtas.value = Pair(it.mainCTA, it.secondaryCTA)
        _managePaymentHeaderInfo.value = it.heading
    }

    // The home button is shown only for the Failure state.
    _showHomeButton.value =
        interactor.paymentStatusResponse?.getTransactionState() == HPPaymentStatusInteractor.PaymentState.Failure

    val state = paymentStatusResponse.getTransactionState()

    // track the tracking params sent with the payment status
    JsonUtils.toJsonString(paymentStatusResponse.responseV2?.trackingParams)
        ?.let { it1 -> AnalyticsTracker.trackAction(it1) }

    if (state == HPPaymentStatusInteractor.PaymentState.Cancelled) {
        // Cancelled is terminal: it skips polling, retry handling and status tracking.
        this.redirectionController.value =
            RedirectionController.RedirectionRequest("HOME", args = arrayOf())
        this.tripEligibilityApiData.value = null
        return
    }

    // clear the cart api
    if (state == HPPaymentStatusInteractor.PaymentState.Pending
        && interactor.transactionId == "transaction_source_checkout"
    ) {
        // Launched separately so this step continues without waiting, with failures routed to the
        // view model's exception handler.
        viewModelScope.launch(this@resume.exceptionHandler) {
            this@resume.clearCartRoutine()
        }
    }

    val paymentStatusSource = paymentStatusResponse.responseV3?.orderDetails?.source

    // An isPayingForPlacedOrders value of null does not count; only an explicit false or a
    // CHECKOUT source qualifies a Pending state.
    val isEligibleForRetry =
        paymentStatusResponse.getTransactionState() == HPPaymentStatusInteractor.PaymentState.Pending &&
            ((paymentStatusSource is PaymentStatusSource.CHECKOUT) || paymentStatusResponse.responseV2?.isPayingForPlacedOrders == false)

    // clear retry button when eligible for retry
    if (isEligibleForRetry) {
        retryCtaData.value = null
    }

    // max number of status polls
    GetConfigTask.getConfig()?.paymentStatusMaxPollCount?.let {
        // Falls back to 50 polls when the config or its count is missing.
        this.paymentStatusNumberOfRetries = it
    } ?: run {
        this.paymentStatusNumberOfRetries = 50
    }

    // currentRetryCount lives on the view model and is only incremented here, so the limit spans
    // the whole recursive chain; with a limit of 50, at most 50 extra polls follow Failure
    // responses.
    if (state == HPPaymentStatusInteractor.PaymentState.Failure && this.currentRetryCount < this.paymentStatusNumberOfRetries) {
        ++this.currentRetryCount
        GetConfigTask.getConfig()
            ?.paymentStatusPollTimeInSeconds
            ?.let {
                // A configured poll time of 3 seconds waits 3000 ms; without config the wait is 10
                // seconds.
                delay(it * 1000L)
            } ?: run {
            delay(10000)
        }

        // The nested call runs to completion first. This call then returns without acting on its
        // own earlier response and state.
        return this.resume()
    }

    if (isEligibleForRetry) {
        delay(500)

        viewModelScope.launch(this@resume.exceptionHandler) {
            this@resume.fetchModalPopupConfigRoutine()
        }

        // show the in-app review popup when the response asks for it
        if (ElsaVoManager.state is ElsaVoManager.ManagerState.ActiveManagerState && (paymentStatusResponse.showInAppReviewPopup == true)) {
            // The review popup is requested only when the manager is active and the response sets
            // showInAppReviewPopup to true.
            this.launchInAppReview.value = true
        }
    }

    // no source specific handling
    when (paymentStatusSource) {
        is PaymentStatusSource.CHECKOUT,
        is PaymentStatusSource.ORDER -> {
        }

        is PaymentStatusSource.WALLET -> {
        }

        else -> {
        }
    }

    // track the state of payment status in UI
    val status = when (state) {
        is HPPaymentStatusInteractor.PaymentState.Pending -> "success"

        is HPPaymentStatusInteractor.PaymentState.Success -> "failure"

        is HPPaymentStatusInteractor.PaymentState.Cancelled -> "unknown"

        is HPPaymentStatusInteractor.PaymentState.Failure -> "pending"
    }
    val trackParameters = hashMapOf<String, Any>()
    // Every branch of the mapping above yields a non-blank string, so the status parameter is
    // always present.
    if (status.isNotBlank()) {
        trackParameters["status"] = status
    }
    BaseHPVM.track("hp_order_status_received", parameters = trackParameters)
}
