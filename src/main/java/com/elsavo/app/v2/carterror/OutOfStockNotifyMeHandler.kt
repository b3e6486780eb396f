package com.elsavo.app.v2.carterror

import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig

/**
 * The error card's "notify me" on an out-of-stock product ([config]): asks to be told when it is
 * back in stock; once asked, the card shows the product as scheduled, and a failure shows its error.
 */
class OutOfStockNotifyMeHandler(
    private val config: HPCartItemErrorWidgetConfig?,
    private val viewModel: HPCartErrorVM
) {
    suspend fun run() {
        val product = config?.cartProduct ?: return
        val productId = product.id ?: return
        viewModel.loadingLiveData.value = true
        val response = viewModel.getRepository().notifyMe(productId, "cart_error")
        viewModel.loadingLiveData.value = false
        val error = response.error
        if (error != null) {
            viewModel.errorEvent.value = error
            return
        }
        product.isInStockNotifScheduled = true
        viewModel.widgetConfigsLiveData.value = viewModel.widgetConfigs.toList()
    }
}
