/*
 * Builds the payment popup's screen from the interactor's payment info once the order total, the
 * payment options and the fetched payment instruments are all present. It sets the title, puts an
 * optional due-amount widget ahead of a checkout-item widget, and copies that list into both
 * view-model lists and the LiveData. It then launches the wallet-check handler and logs a shown
 * event.
 */
package com.elsavo.app.v2.popup.hppayment

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutitem.HPCheckoutItemWidgetConfig
import com.elsavo.app.v2.widgets.hppaymentdueamount.HPPaymentDueAmountWidgetConfig
import kotlinx.coroutines.launch

internal suspend fun HPPaymentVM.updateUiSuspend() {
        // Without payment info there is nothing to render, so the method returns and leaves every
        // UI value as it was.
        val info = interactor.paymentInfo ?: return
        val totalPayableAmount = interactor.sumOrderAmounts(info.orders)
        val shouldStartTimer = interactor.paymentInfo?.paymentInstrumentFetched == true
        // If any of the three inputs is missing, nothing below runs and isLoading keeps its
        // current value.
        if (totalPayableAmount != null && info.paymentOptionsResponse != null && shouldStartTimer) {
            isLoading.value = false
            val orderListSize = interactor.paymentInfo?.orders?.size ?: 0

            // With a due header and 3 orders this gives "Payment due for last 3 orders", and with
            // 1 order "Payment due for last order". Without a header, 2 orders gives "Payment for
            // 2 orders".
            paymentTitle.value =
                if (!interactor.paymentInfo?.dueAmountHeader.isNullOrBlank())
                    ("Payment due for last${if (orderListSize > 1) " $orderListSize" else ""} order${
                        if (orderListSize > 1) "s" else ""
                    }")
                else
                    ("Payment for ${orderListSize} order${if (orderListSize > 1) "s" else ""}")

            paymentTitleVisible.value = true
            val widgetList: MutableList<HPWidgetConfig> = mutableListOf()
            // Add due amount widget if required
            if (!info.dueAmountHeader.isNullOrBlank()) {
                val orderIds = info.orders?.map { it.orderId }?.joinToString(", ")
                // Its position is the list size before it is added, so it is 0.
                widgetList += HPPaymentDueAmountWidgetConfig(
                    dueAmountHeader = info.dueAmountHeader,
                    dueAmountIcon = R.drawable.ic_error_red,
                    orderIDStr = "Order ID${if ((info.orders?.size ?: 0) > 1) "s" else ""}: $orderIds",
                    dueAmountDescription = info.dueAmountDescription
                ).withCallback(this@updateUiSuspend)
                    .withPosition(widgetList.size)
            }

            // The gate above has already checked this for null.
            val paymentOptionResponse = info.paymentOptionsResponse!!


            // Wallet
            val walletAmount = paymentOptionResponse.wallet?.totalAmount
                ?: 0.0
            // The wallet counts as available only with a positive balance, and it must also be
            // enabled on the interactor before it feeds the two constructor flags.
            val isWalletAvailable =
                if (walletAmount > 0.0) true
                else false

            val amountToPay = WApplication.getInstance()
                .getString(R.string.rupee_symbol) + totalPayableAmount.formatMoney()

            // Its position is 1 after a due-amount widget and 0 otherwise.
            val widget =
                HPCheckoutItemWidgetConfig(
                    totalPayableAmount,
                    amountToPay,
                    null,
                    null,
                    paymentOptionResponse,
                    true,
                    isWalletAvailable && interactor.isWalletEnabled,
                    isWalletAvailable && interactor.isWalletEnabled,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    true
                ).withCallback(this@updateUiSuspend)
                    .withPosition(widgetList.size)

            // A missing COD limit becomes 0, which leaves COD disabled.
            val codMax = widget.hpPaymentOptionsResponse?.cod?.maxCODLimit ?: 0.0
            val toPay = widget.orderAmountOrZero
            // With 500 to pay and a 200 wallet checked, 300 remains, and COD is enabled only if
            // the limit is at least 300. If the wallet covers the whole amount, 0 remains and COD
            // is disabled.
            val codEligible = if (widget.isWalletChecked) {
                val walletAmount =
                    widget.hpPaymentOptionsResponse?.wallet?.totalAmount
                        ?: 0.0
                if (toPay > walletAmount)
                // Deduct wallet amount when the wallet is checked
                    toPay - walletAmount
                else 0.0
            } else toPay

            widget.also {
                it.isCODEnabled = codEligible > 0.0 && codMax >= codEligible
            }
            widgetList += widget

            // Both lists are cleared and refilled with the same widgets before the LiveData is
            // updated.
            widgetList.also {
                this.widgetList.clear()
                widgetListCopy.clear()
                this.widgetList.addAll(it)
                widgetListCopy.addAll(it)
                widgetsLiveData.value = this.widgetList.extractWidgetConfigs()
            }

            // The config is built before the launch, so the coroutine gets the one from this
            // refresh.
            val pConfig = buildPaymentConfig()
            viewModelScope.launch(viewModelContext) {
                handleWalletCheckClick(pConfig)
            }
            // A null page title is logged as an empty source.
            BaseHPVM.logEvent(
                "hp_order_payment_shown",
                mapOf("source" to (interactor.pageTitle ?: ""))
            )
        }
    }
