/*
 * Loads wallet payment options for one account and pushes the results into the view model's live
 * data and events. When payment options are shown, placeholder widgets are published before the
 * request, so the list has content while it runs. The parsed payWithWallet result then sets
 * refund, wallet, recharge bounds, top-up widgets, toolbar, bottom container and place-order
 * state. When no parsed body comes back, the error is published through errorEvent instead.
 * loadingLiveData is set to true before the request and to false after it on both paths.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.extractWidgetConfigs

class WalletDetailsLoader(
    private val viewModel: WalletVM,
    private val showPaymentOptions: Boolean,
    private val accountId: Int?,
    private val amount: Double?,
    private val paymentMethodId: String?,
    private val paymentMethodType: String?
) {
    suspend operator fun invoke() {

        viewModel.loadingLiveData.setValue(true)

        if (showPaymentOptions) {
            val placeholders =
                viewModel.getInteractor().createPlaceholderConfigs()

            // The shared topUpItems list is cleared and refilled in place rather than replaced,
            // and a copy taken through extractWidgetConfigs is what gets published.
            viewModel.topUpItems.clear()
            viewModel.topUpItems.addAll(placeholders)
            viewModel.walletWidgets.setValue(
                viewModel.topUpItems.extractWidgetConfigs()
            )
        }

        val repository = viewModel.getRepository()
        // The repository has already parsed the body, so json here is an HPPaymentOptionsPOJO or
        // null, and error is null whenever it is non-null.
        val (json, error) = repository.payWithWallet(
            accountId = accountId,
            amount = amount,
            paymentMethodId = paymentMethodId,
            paymentMethodType = paymentMethodType
        )

        viewModel.loadingLiveData.setValue(false)

        // If the body's response is null, return@let leaves only this block, and control falls
        // through to the error path below with a null error.
        json?.let { response ->

            val paymentOptions = response.response ?: return@let

            (viewModel.getInteractor() as WalletInteractor).paymentOptions = paymentOptions

            viewModel.refundEvent.setValue(paymentOptions.refund)
            viewModel.walletEvent.setValue(paymentOptions.wallet)

            // Store recharge bounds
            viewModel.minRechargeAmount = paymentOptions.wallet?.minTopupLimit
            viewModel.maxRechargeAmount = paymentOptions.wallet?.maxTopupLimit

            // A null or empty rail leaves topUpItems unchanged, for example still holding the
            // placeholders published above.
            paymentOptions.wallet?.walletTopUpRail
                ?.takeIf { it.isNotEmpty() }
                ?.let { rail ->
                    val widgetConfigs = (viewModel.getInteractor()
                        .createWalletWidgetConfigs(
                            paymentOptions.wallet?.walletTopUpRail,
                            viewModel
                        ))
                    viewModel.topUpItems.clear()
                    viewModel.topUpItems.addAll(widgetConfigs)
                    viewModel.walletWidgets.setValue(viewModel.topUpItems.extractWidgetConfigs())
                }

            // The map holds one key whose value is rechargeAmount as text, or null when no amount
            // is set.
            if (showPaymentOptions) {
                val pairs = arrayOf(
                    Pair(
                        "payment_option_amount",
                        viewModel.rechargeAmount?.toString()
                    )
                )
                val map = mapOf<String, Any?>(*pairs)
                viewModel.attributesEvent.setValue(map)
            }

            viewModel.toolbarDataEvent
                .setValue(paymentOptions.toolbarData)

            viewModel.getInteractor()
            // The value is null when bottomContainerData is null or empty, and that null is still
            // published to bottomContainerEvent.
            val bottomContainerDataInfo =
                paymentOptions.wallet?.bottomContainerData
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        (WalletInteractor
                            .BottomContainerDataInfo(
                                bottomContainerData =
                                    paymentOptions.wallet?.bottomContainerData?.toMutableList(),
                                footerData = paymentOptions.wallet?.footerData
                            ))
                    }

            viewModel.bottomContainerEvent
                .setValue(bottomContainerDataInfo)

            // Build button state using helper
            val status =
                viewModel.buildPlaceOrderStatus(false)

            viewModel.placeOrderStatusEvent.setValue(
                status
            )

            // Returning here skips the error path, so errorEvent is not touched after a successful
            // load.
            return
        }

        // An error that is not an HPError is published as null.
        viewModel.loadingLiveData.setValue(false)
        viewModel.errorEvent
            .setValue(error as? HPError)
    }
}
