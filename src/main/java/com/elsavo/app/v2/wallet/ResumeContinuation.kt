/*
 * Refreshes the wallet screen in two phases. First it fills both the top-up rail and the bottom
 * action list with the same placeholder configs. Then it fetches payment options for the current
 * outlet. On success it stores the response in the interactor, publishes the refund and wallet
 * events, and records the top-up limits. It replaces each list with real configs only when the
 * matching server list is non-empty, so otherwise the placeholders stay on screen. A missing
 * response posts the second element of the result to errorLiveData instead.
 */
package com.elsavo.app.v2.wallet

import androidx.lifecycle.MutableLiveData
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.HPPaymentOptionsPOJO
import com.elsavo.app.v2.utilities.extractWidgetConfigs

suspend fun resumeWalletVM(walletVM: WalletVM) {
    // The same placeholder configs fill both lists until the payment options arrive
    val placeholderConfigs = walletVM.interactor.createPlaceholderConfigs()

    walletVM.topUpItems.clear()
    walletVM.topUpItems.addAll(placeholderConfigs)
    walletVM.walletWidgets.value = extractWidgetConfigs(walletVM.topUpItems)

    walletVM.actionWidgets.clear()
    walletVM.actionWidgets.addAll(placeholderConfigs)
    walletVM.bottomWidgets.value = extractWidgetConfigs(walletVM.actionWidgets)

    // This suspends while the placeholders are already published, so the screen is not blank
    // during the fetch.
    val result = walletVM.walletRepository.fetchPaymentOptions(BaseHPVM.getOutletId())
    val paymentOptions = result.first as HPPaymentOptionsPOJO?
    paymentOptions?.response?.let { response ->
        walletVM.interactor.paymentOptions = response
        walletVM.refundEvent.value = response.refund
        walletVM.walletEvent.value = response.wallet
        walletVM.minRechargeAmount = response.wallet?.minTopupLimit
        walletVM.maxRechargeAmount = response.wallet?.maxTopupLimit
        // A null or empty rail skips this block and leaves the placeholder top-up items visible.
        if (response.wallet?.walletTopUpRail.isNullOrEmpty().not()) {
            walletVM.interactor.createWalletWidgetConfigs(response.wallet?.walletTopUpRail, walletVM)
                .also {
                    walletVM.topUpItems.clear()
                    walletVM.topUpItems.addAll(it)
                    walletVM.walletWidgets.value = extractWidgetConfigs(walletVM.topUpItems)
                }
        }
        if (response.wallet?.walletFilters.isNullOrEmpty().not()) {
            walletVM.interactor.createWalletFilters(response.wallet?.walletFilters, walletVM)
                .also {
                    walletVM.actionWidgets.clear()
                    walletVM.actionWidgets.addAll(it)
                    walletVM.bottomWidgets.value = extractWidgetConfigs(walletVM.actionWidgets)
                }
            // The non-empty check above means index 0 exists, so the first filter becomes the
            // selection before the first page of transactions is requested.
            walletVM.selectedFilter = response.wallet?.walletFilters?.get(0)
            walletVM.getWalletTransactions(walletVM.firstPage)
        }
    } ?: run {
        (walletVM.errorLiveData as MutableLiveData<Any?>).value = result.second
    }
}
