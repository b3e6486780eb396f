/*
 * Drives a wallet screen: it holds one-shot events and widget lists that the screen observes,
 * checks recharge amounts against min and max limits, and places recharge orders through
 * WalletRepository, turning the reply into a StartPaymentInfo for the payment step. It also pages
 * wallet transactions for the selected filter. Clicks arrive through onActionClick, which
 * dispatches on an action string. Filter changes, wallet loads and resumes run on viewModelScope
 * with the base dispatcher, through helper actions that receive this model. The place-order view
 * goes to Loading while a recharge is requested and is rebuilt by buildPlaceOrderStatus after
 * every error and payment outcome. selectedInstrument and selectedFilter are shared state that
 * must be non-null before a recharge reply is turned into payment info or a transactions page is
 * fetched.
 */
package com.elsavo.app.v2.wallet

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView.Status
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OrderCTA
import com.elsavo.app.v2.beans.QuickLinksToolbarData
import com.elsavo.app.v2.beans.Refund
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.beans.Wallet
import com.elsavo.app.v2.beans.WalletFilter
import com.elsavo.app.v2.beans.WalletTopUpRail
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.HPError
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetConfig
import com.elsavo.app.v2.widgets.hpwallettransactions.HPWalletTransactionsWidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class WalletVM(app: Application) : BaseHPVM<WalletRepository, WalletInteractor>(app) {

    /**
     * Each SingleLiveEvent carries one-off signals such as results, errors and navigation
     * requests, not lasting screen state.
     */
    val refundEvent = SingleLiveEvent<Refund>()
    val walletEvent = SingleLiveEvent<Wallet>()
    val topUpRailEvent = SingleLiveEvent<WalletTopUpRail>()
    val rechargeResponseEvent = SingleLiveEvent<StartPaymentInfo>()

    val progressEvent = SingleLiveEvent<Boolean>()
    val emptyStateEvent = SingleLiveEvent<Boolean>()
    val nextCursor = SingleLiveEvent<String>()
    val errorMessageEvent = SingleLiveEvent<String>()
    val amountValidEvent = SingleLiveEvent<Boolean>()
    val trackingEvent = SingleLiveEvent<Map<String, Any?>>()
    val backButtonEvent = SingleLiveEvent<WalletInteractor.ToolbarInfo>()
    val bottomContainerEvent = SingleLiveEvent<WalletInteractor.BottomContainerDataInfo>()
    val placeOrderStatusEvent = SingleLiveEvent<Status>()
    val refreshEvent = SingleLiveEvent<Boolean>()
    val toolbarDataEvent = SingleLiveEvent<QuickLinksToolbarData>()

    val topUpItems = ArrayList<HPWidgetConfig>()
    val walletWidgets = MutableLiveData<List<HPWidgetConfig>>()
    val actionWidgets = ArrayList<HPWidgetConfig>()
    val bottomWidgets = MutableLiveData<List<HPWidgetConfig>>()
    /**
     * Accumulates transaction widgets across pages; every change is published by posting a freshly
     * extracted list to transactionWidgetsLiveData.
     */
    val transactionWidgets = ArrayList<HPWidgetConfig>()
    val transactionWidgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /**
     * Null means no filter is chosen; getWalletTransactions reads its key with !! and throws
     * inside its coroutine while it is null.
     */
    var selectedFilter: WalletFilter? = null
    /**
     * Page number of the first transactions page; only on this page does an empty reply clear the
     * list and show the empty state.
     */
    val firstPage = 1

    var selectedInstrument: PaymentInstrument? = null
    /**
     * A maxRechargeAmount of 0.0 means no upper limit in validateAmount and walletRechargeOrder; a
     * null minimum counts as 0.0.
     */
    var minRechargeAmount: Double? = 0.0
    var maxRechargeAmount: Double? = 0.0
    var rechargeAmount: Double? = 0.0

    init {
        repository = WalletRepository(viewModelScope)
        interactor = WalletInteractor(viewModelScope)
    }

    /**
     * Example with min 100 and max 5000: 50 and 6000 post false and 500 posts true; with max 0.0
     * the upper check is skipped, so 6000 posts true.
     */
    fun validateAmount(amount : Double) {
        if (amount < minRechargeAmount ?: 0.0) {
            amountValidEvent.value = false
        } else if (maxRechargeAmount != 0.0 && amount > maxRechargeAmount ?: 0.0) {
            amountValidEvent.value = false
        } else {
            amountValidEvent.value = true
        }
    }

    override fun onActionClick(data: Any?, action: String?) {
        when (action) {
            "action_order_click" -> {
                val cta = data as OrderCTA
                val actionData = cta.action?.actionData?.let {
                    // Shared Gson instance is created on first use
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.toJson(it)
                }
                // A redirection is posted only when the CTA has an action type; its action data
                // goes along as JSON, or null when absent.
                cta.action?.actionType?.let {
                    redirectionEvent.value = RedirectionController.RedirectionRequest(it, actionData, emptyArray())
                }
            }
            "action_filter_click" -> {
                val config = data as HPWalletFilterWidgetConfig
                // Nothing happens when the tapped filter's key equals the current one. Otherwise a
                // copy of the filter becomes the selection if its widget was unselected, or the
                // selection drops to null if it was selected, and WalletFilterClickAction runs
                // with that flag.
                val isChanged = !config.isSelected
                val newFilter = config.walletFilter
                if (newFilter?.key != selectedFilter?.key) {
                    selectedFilter = if (isChanged) newFilter?.copy() else null
                    viewModelScope.launch(dispatcher) { walletFilterClickAction(isChanged) }
                }
            }
            "action_amount_click" -> {
                // The tapped top-up rail is forwarded unchanged for the screen to handle.
                val rail = data as WalletTopUpRail
                topUpRailEvent.value = rail
            }
        }
    }

    /**
     * The fifth DefaultPaymentMethodPOJO flag is false when isLastCall, otherwise the negation of
     * the wallet's isCTADisabled, which is true when payment options are missing. Labels fall back
     * to "Select Method" and "Pay Bill". The tooltip is built only when both tooltip data and
     * payment options exist, else it is null. Every caller in this class passes false.
     */
    fun buildPlaceOrderStatus(isLastCall: Boolean) : Status.LimitExceeded {
        val defaultPaymentMethodData = selectedInstrument
        val tooltipDataTemp = (interactor as WalletInteractor).paymentOptions?.wallet?.tooltipData

        val paymentMethodData = HPPlaceOrderView.DefaultPaymentMethodPOJO(
            defaultPaymentMethodData?.imageURL,
            "PAY USING",
            defaultPaymentMethodData?.displayText ?: "Select Method",
            "",
            if (isLastCall) false else !((interactor as WalletInteractor).paymentOptions?.wallet?.isCTADisabled ?: false),
            true
        )

        return Status.LimitExceeded(
            "",
            (interactor as WalletInteractor).paymentOptions?.wallet?.primaryCTA?.text ?: "Pay Bill",
            "",
            paymentMethodData,
            tooltipDataTemp?.let {
                (interactor as WalletInteractor).paymentOptions?.let {
                    HPPlaceOrderView.ToolTipCTA(
                        tooltipDataTemp.text,
                        tooltipDataTemp.textColor,
                        null,
                        tooltipDataTemp.bgColor,
                        null,
                        tooltipDataTemp.imagePath
                    )
                }
            } ?: run {
                null
            }
        )
    }

    /**
     * A missing SHOW_BACK_BUTTON key reads as false, while a null bundle leaves the flag null;
     * resetTransactions later re-posts this info to backButtonEvent.
     */
    override fun onInitArguments(arguments: Bundle?) {
        super.onInitArguments(arguments)
        (interactor as WalletInteractor).toolbarInfo =
            WalletInteractor.ToolbarInfo(arguments?.getBoolean("SHOW_BACK_BUTTON"))
    }

    /**
     * Account id, recharge amount and instrument are read before launching, so the loader works
     * with the values at call time, not ones changed while the coroutine waits for the dispatcher.
     */
    fun loadWallet(invokeOnStart: Boolean) {
            val accountId = SignedInUserCache.signedInUserResponse?.account?.accountId
            val amount = rechargeAmount
            val paymentMethodId = selectedInstrument?.paymentMethodId
            val paymentMethodType = selectedInstrument?.paymentMethodType
            viewModelScope.launch(dispatcher) {
                loadWalletAction(invokeOnStart,accountId, amount, paymentMethodId, paymentMethodType)
            }
    }

    fun walletRechargeOrder(
        amount:Double
    ){
        // Uses the same limit checks as validateAmount, but failures post a message instead. toInt
        // truncates the limit, so a minimum of 99.5 is shown as 99.
        if (amount < minRechargeAmount ?: 0.0) {
            errorMessageEvent.value = "Oops! Minimum amount for recharge is ₹ ${minRechargeAmount?.toInt()}"
        } else if (maxRechargeAmount != 0.0 && amount > maxRechargeAmount ?: 0.0) {
            errorMessageEvent.value = "Oops! Maximum amount for recharge is ₹ ${maxRechargeAmount?.toInt()}"
        } else {
            viewModelScope.launch(dispatcher) {
                placeOrderStatusEvent.value = Status.Loading
                // data.first wraps the server reply and data.second the error; a missing reply is
                // treated as failure.
                val data = repository.walletRecharge(
                    amount,
                    selectedInstrument?.paymentMethodId,
                    selectedInstrument?.paymentMethodType
                )
                val response = data.first?.response
                if (response != null) {
                    // A response carrying an error message is reported without starting a payment,
                    // and the place-order view is restored.
                    if (!response.errorMessage.isNullOrBlank()) {
                        placeOrderStatusEvent.value = buildPlaceOrderStatus(false)
                        errorMessageEvent.value = response.errorMessage
                    } else {
                        // Both !! operators throw inside the coroutine if the signed-in user has
                        // no phone number or no instrument is selected. amountStr is the
                        // rupee_symbol string followed by the same text as amount.
                        val rechargeInfo = StartPaymentInfo(
                            paymentGuid = response.paymentGuid.toString(),
                            amount = response.onlineAmount.toString(),
                            amountStr = WApplication.getContext().getString(R.string.rupee_symbol) + response.onlineAmount.toString(),
                            phoneNo = SignedInUserCache.signedInUserResponse?.user?.phoneNumber!!,
                            paymentInstrument = selectedInstrument!!
                        )
                        rechargeResponseEvent.value = rechargeInfo
                    }
                } else {
                    // The place-order view is restored and the error goes to errorLiveData; the
                    // cast needs data.second to be an HPError or null.
                    placeOrderStatusEvent.value = buildPlaceOrderStatus(false)
                    errorLiveData.value = data.second as HPError?
                }
            }
        }
    }

    /**
     * Cancel and failure both toast the message, report the payment guid to the repository and
     * restore the place-order view. They then log the outcome under the "wallet" source. The
     * report runs on viewModelScope's own dispatcher, not the base dispatcher.
     */
    fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        toastEvent.value = HPToastPOJO(msg)
        viewModelScope.launch { repository.reportPaymentResult(paymentGuidStr) }
        placeOrderStatusEvent.value = buildPlaceOrderStatus(false)
        logEvent("hp_payment_kit_response", mutableMapOf(
            "source" to "wallet",
            "response" to "cancelled",
            "payment_guid" to paymentGuidStr,
        ) as Map<String, Any?>)
    }

    /**
     * Success restores the place-order view and logs, but shows no toast and sends no payment
     * report.
     */
    fun onPaymentSuccess(paymentGuidStr: String) {
        placeOrderStatusEvent.value = buildPlaceOrderStatus(false)
        logEvent("hp_payment_kit_response", mutableMapOf(
            "source" to "wallet",
            "response" to "success",
            "payment_guid" to paymentGuidStr,
        ) as Map<String, Any?>)
    }

    /**
     * msg may be null, and the toast is posted with it as is.
     */
    fun onPaymentFailure(paymentGuidStr: String, msg: String?) {
        toastEvent.value = HPToastPOJO(msg)
        viewModelScope.launch() {
            repository.reportPaymentResult(paymentGuidStr)
        }
        placeOrderStatusEvent.value = buildPlaceOrderStatus(false)
        logEvent("hp_payment_kit_response", mutableMapOf(
            "source" to "wallet",
            "response" to "failed",
            "payment_guid" to paymentGuidStr,
        ) as Map<String, Any?>)
    }

    /**
     * currentPage is passed straight to the repository, and the caller tracks paging. Entries from
     * any page are appended to transactionWidgets; only resetTransactions or an empty first page
     * clears it. An empty later page, or a null reply, leaves the list and the empty state
     * unchanged.
     */
    fun getWalletTransactions(currentPage: Int) {
        viewModelScope.launch(dispatcher) {
            val data = repository.getWalletTransactions(selectedFilter?.key!!, currentPage)
            data.first?.let { response ->
                response.response?.let {
                    if (!it.walletEntries.isNullOrEmpty()) {
                        emptyStateEvent.value = false
                        nextCursor.value = it.entriesHeading
                        transactionWidgets.addAll((interactor as WalletInteractor).getWalletTransactionsWidgets(it.walletEntries!!,this@WalletVM))
                        transactionWidgetsLiveData.value = transactionWidgets.extractWidgetConfigs()
                    } else if (currentPage == firstPage) {
                        transactionWidgets.clear()
                        transactionWidgetsLiveData.value = transactionWidgets.extractWidgetConfigs()
                        emptyStateEvent.value = true
                    }
                }
            }
        }
    }

    /**
     * The cleared list is published before resumeWalletVM is launched, so observers see an empty
     * list before anything it posts.
     */
    fun resetTransactions() {
        backButtonEvent.value = (interactor as WalletInteractor).toolbarInfo
        transactionWidgets.clear()
        transactionWidgetsLiveData.value = transactionWidgets.extractWidgetConfigs()
        viewModelScope.launch(dispatcher) { resumeContinuationAction() }
    }
    /** Takes [amount] (the wallet's payable amount) as the recharge amount and checks it against the limits. */
    fun applyPayableAmount(amount: Double) {
        // rechargeAmount is stored even when it fails validation, and loadWallet sends it as it
        // is.
        rechargeAmount = amount
        validateAmount(amount)
    }

    /** The wallet's repository, typed. */
    val walletRepository: WalletRepository
        get() = repository

    /** [transactionWidgetsLiveData] under the name the wallet screens' transaction lists also read it by. */
    val dataEvent: MutableLiveData<List<HPWidgetConfig>>
        get() = transactionWidgetsLiveData

    /**
     * The screen to open for a recharge, answered under request code 12 (the wallet page then logs
     * the recharge); nothing posts it yet.
     */
    val selectEvent = SingleLiveEvent<Intent>()

    /**
     * Whether the retry of the failed request [err] reloads the page: not while a load is
     * running.
     */
    fun shouldReload(err: String?): Boolean = loadingLiveData.value != true

    /** Errors shown in place (showError), apart from the error bundle that errorEvent carries. */
    val errorDisplayEvent = SingleLiveEvent<HPError?>()

    /** The amount the payment options chose, under "payment_option_amount" (posted by WalletDetailsLoader). */
    val paymentAmountWithSourceEvent = SingleLiveEvent<Map<String, Any?>?>()

    /** [paymentAmountWithSourceEvent] under the name the loader posts it by. */
    val attributesEvent: SingleLiveEvent<Map<String, Any?>?>
        get() = paymentAmountWithSourceEvent

    /** Whether [status] ends the payment: one of the results this model reports (success, failed, cancelled). */
    fun isPaymentFinished(status: String?): Boolean =
        status == "success" || status == "failed" || status == "cancelled"

    /**
     * Not suspend: WalletFilterClickAction is built with this model and the flag and invoked at
     * once inside the launching coroutine.
     */
    private fun walletFilterClickAction(isSelected: Boolean) = WalletFilterClickAction(this, isSelected)()

    /**
     * WalletDetailsLoader receives this model plus the values loadWallet read, and is invoked,
     * suspending until it returns.
     */
    private suspend fun loadWalletAction(
        invokeOnStart: Boolean,
        accountId: Int?,
        amount: Double?,
        paymentMethodId: String?,
        paymentMethodType: String?
    ) = WalletDetailsLoader(this, invokeOnStart, accountId, amount, paymentMethodId, paymentMethodType)()

    /**
     * Runs resumeWalletVM with this model; resetTransactions launches it after clearing the
     * transaction list.
     */
    private suspend fun resumeContinuationAction() = resumeWalletVM(this)

    /** Sends the user's auto-refund-to-wallet choice ([autoRefund]) to the server. */
    suspend fun updateRefundToWallet(autoRefund: Boolean) = handleRefundClick(this, autoRefund)
}
