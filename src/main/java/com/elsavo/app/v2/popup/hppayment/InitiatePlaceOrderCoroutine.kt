/*
 * Places an order from the payment popup and sends the result to the view model's observable
 * fields. run() shows loading and snapshots the current widgets into savedOrderItems. It
 * republishes the widgets with highlight and prepaid flags off, then builds a
 * PlaceOrderRequestPOJO from the interactor's paymentInfo and the wallet and COD flags. It sends
 * that request through makePendingPayment. The reply either starts an online payment, shows a
 * retry toast, finishes the payment or publishes the error. Each branch then recomputes the button
 * status and republishes widgets from orderItems.
 */
package com.elsavo.app.v2.popup.hppayment

import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.PlaceOrderRequestItem
import com.elsavo.app.v2.beans.PlaceOrderRequestPOJO
import com.elsavo.app.v2.beans.PlaceOrderRequestPaymentOptions
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.utilities.removeWidgetById
import kotlinx.coroutines.delay

internal class InitiatePlaceOrderCoroutine(private val viewModel: HPPaymentVM) {

    suspend fun run() {
        // Loading is set first, so the button shows progress for the whole request, including the
        // one-second pause below.
        viewModel.placeOrderStatus.value = HPPlaceOrderView.Status.Loading
        val onScreenWidgets = viewModel.orderItems
        // widgets 96 and 97 are dropped before the order is placed
        onScreenWidgets.removeWidgetById(96)
        onScreenWidgets.removeWidgetById(97)
        // The list is cleared before addAll, so savedOrderItems mirrors the widgets left after the
        // two removals instead of growing on repeated runs.
        viewModel.savedOrderItems.clear()
        viewModel.savedOrderItems.addAll(onScreenWidgets)
        val paymentWidgets = extractWidgetConfigs(onScreenWidgets)
        // The extracted configs have highlighting and the prepaid flag reset before they are
        // pushed to the UI.
        viewModel.getInteractor().setHighlighted(paymentWidgets, false)
        viewModel.getInteractor().setPrepaidApplied(paymentWidgets, false)
        viewModel.orderItemsLiveData.value = paymentWidgets
        // Suspends for 1000 ms before reading the payment state; as a suspend call it does not
        // block the thread.
        delay(1000L)
        // Despite the local names, the wallet flag comes from isWalletChecked and the COD flag
        // from isCODChecked.
        val preSelectedPaymentOptions = viewModel.getPaymentState().let {
            it.isWalletChecked
        }
        val isPlaceOrderClicked = viewModel.getPaymentState().isCODChecked
        val madePaymentResponse = viewModel.run {
            getInteractor().let {
                val paymentOptionsResponse = it.paymentInfo?.paymentOptionsResponse
                // Each order becomes an id/amount item. An empty or absent order list gives null
                // instead of an empty ArrayList; for example, orders = [] sends placeOrderItems =
                // null.
                val orderItems = it.paymentInfo?.orders.orEmpty().map {
                    PlaceOrderRequestItem(it.orderId, it.orderAmount)
                }.let {
                    if (it.isNotEmpty()) {
                        ArrayList(it)
                    } else {
                        null
                    }
                }
                // Each option field stays null when paymentOptionsResponse or its wallet or credit
                // part is absent.
                val placeOrderPaymentOptions = PlaceOrderRequestPaymentOptions(
                    paymentOptionsResponse?.wallet?.totalAmount,
                    paymentOptionsResponse?.credit?.availableCreditAmount,
                    paymentOptionsResponse?.credit?.creditAccountId,
                    paymentOptionsResponse?.credit?.isPaymentEnabled,
                )
                PlaceOrderRequestPOJO(
                    outletId = BaseHPVM.getOutletId().toInt(),
                    isWalletUsed = preSelectedPaymentOptions,
                    isCODUsed = isPlaceOrderClicked,
                    placeOrderPaymentOptions = placeOrderPaymentOptions,
                    placeOrderItems = orderItems,
                    source = it.source
                )
            }
        }.let {
            // The reply is a pair: first is the response or null, and second is the error
            // published when first is null.
            viewModel.getRepository().makePendingPayment(it)
        }
        madePaymentResponse.first.also {
            if (it != null) {
                // An online payment starts only when onlineAmount is above zero and a payment
                // instrument is set. A null onlineAmount counts as 0.0 and falls through. For
                // example, 150.0 gives amount "150.0" and amountStr as the rupee symbol followed
                // by 150.0.
                if ((it.onlineAmount ?: 0.0) > 0.0 && viewModel.getInteractor().paymentInfo?.paymentInstrument != null) {
                    viewModel.startPaymentLiveData.value = StartPaymentInfo(
                        paymentGuid = it.paymentGuid.toString(),
                        gatewayInfo = it.gatewayInfo,
                        amount = it.onlineAmount.toString(),
                        amountStr = WApplication.getInstance().getString(R.string.rupee_symbol) + it.onlineAmount,
                        phoneNo = SignedInUserCache.signedInUserResponse?.user?.phoneNumber!!,
                        paymentInstrument = viewModel.getInteractor().paymentInfo?.paymentInstrument!!,
                    )
                    // Only this branch marks the payment in progress; the no-online-amount branch
                    // below sets it to false.
                    viewModel.setPaymentInProgress(true)
                    viewModel.placeOrderStatus.value = viewModel.getInteractor().getPlaceOrderStatus(viewModel.getPaymentState())
                    viewModel.orderItemsLiveData.value = extractWidgetConfigs(viewModel.orderItems)
                    return
                }
                // A response without a paymentGuid gets a retry toast and a restored button status
                // instead of being finished.
                if (it.paymentGuid == null) {
                    viewModel.toastData.value = HPToastPOJO(
                        text = WApplication.getInstance().getString(R.string.oops_something_went_wrong_please_try_again)
                    )
                    viewModel.placeOrderStatus.value = viewModel.getInteractor().getPlaceOrderStatus(viewModel.getPaymentState())
                    viewModel.orderItemsLiveData.value = extractWidgetConfigs(viewModel.orderItems)
                    return
                }
                val paymentGuid = it.paymentGuid.toString()
                // With nothing to pay online, the guid passes the same isPaymentHandled check used
                // by OnPaymentCompletedCoroutine before finishPayment(true) is called.
                if (!viewModel.isPaymentHandled(paymentGuid)) {
                    viewModel.paymentFailureMessage.value = paymentGuid
                    viewModel.finishPayment(true)
                }
                viewModel.setPaymentInProgress(false)
                viewModel.placeOrderStatus.value = viewModel.getInteractor().getPlaceOrderStatus(viewModel.getPaymentState())
                viewModel.orderItemsLiveData.value = extractWidgetConfigs(viewModel.orderItems)
                return
            } else {
                // A null response publishes the pair's second element as the error.
                viewModel.errorLiveData.value = madePaymentResponse.second
                viewModel.placeOrderStatus.value = viewModel.getInteractor().getPlaceOrderStatus(viewModel.getPaymentState())
                viewModel.orderItemsLiveData.value = extractWidgetConfigs(viewModel.orderItems)
                return
            }
        }
    }
}
