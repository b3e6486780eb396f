package com.elsavo.app.v2.credit

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditheader.HPCreditHeaderWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditnotransactions.HPCreditNoTransactionsWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditperiod.HPCreditPeriodWidgetConfig
import com.elsavo.app.v2.widgets.hpcredittpt.HPCreditTPTWidgetConfig
import com.elsavo.app.v2.widgets.hpcredittransaction.HPCreditTransactionWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPCreditVM(app: Application) : BaseHPVM<HPCreditRepository, CreditVMState>(app) {

    val widgetsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val resetEvent = SingleLiveEvent<Boolean>()
    val headerStateEvent = SingleLiveEvent<CreditVMState.HeaderState>()
    val loadingEvent = SingleLiveEvent<Boolean>()

    /** A tapped transaction's details, for the details sheet. */
    val transactionDetailsEvent = SingleLiveEvent<com.elsavo.app.v2.beans.CreditTransactionDetails?>()

    /** The screen's state is the view model's interactor. */
    internal var state: CreditVMState by this::interactor

    internal var transactionsJob: Job? = null

    init {
        repository = HPCreditRepository(viewModelScope)
        state = CreditVMState(viewModelScope)
    }

    internal var currentWidgets = mutableListOf<HPWidgetConfig>()
    private var hasMoreTransactions: Boolean? = null

    /** Set true to have the screen run its becoming-visible step again. */
    val featureEvent = SingleLiveEvent<Boolean>()

    /** A message the screen shows in an info dialog. */
    val alertEvent = SingleLiveEvent<String>()

    /** A message banner for the screen (title, banner type, severity); [handleMessageEvent] shows it. */
    val messageEvent = SingleLiveEvent<CreditMessage?>()

    /** Shows a message of [messageEvent]: its title as a toast; the banner type and severity only style it. */
    fun handleMessageEvent(title: String?, bannerType: String?, severity: String?) {
        title?.takeIf { it.isNotBlank() }?.let { toastEvent.value = com.elsavo.app.hpuikit.HPToastPOJO(it) }
    }

    /** The last transactions page loaded; the first page is loaded by [updateUIAndLoadTransactions]. */
    private var transactionsPage = 1

    /** Loads the next transactions page of the current period while the server reports more. */
    fun loadTransactions() {
        if (hasMoreTransactions != true || transactionsJob?.isActive == true) return
        updateUIAndLoadMoreTransactions(transactionsPage + 1)
    }

    /**
     * After an action on a transaction ([transactionId], or none for a NEFT payment) the current
     * period is loaded again, so the list shows the transactions' new status.
     */
    fun updateTransactionStatus(transactionId: String?) {
        updateUIAndLoadTransactions()
    }

    override fun handleAction(value: Any?, action: String) {
        when (action) {
            "action_credit_header_payment_dues_cta_click" -> {
                (value as? CTAAction)?.let {
                    it.actionType?.let { actionType ->
                        redirectionEvent.value = RedirectionController.RedirectionRequest(
                            actionType,
                            JsonUtils.toJsonString(it.actionData)
                        )
                    }
                }
            }
            "action_credit_transaction_click" -> {
                (value as? Int)?.let {
                    viewModelScope.launch(dispatcher) {
                        TransactionClickAction(it)
                    }
                }
            }
            "action_no_transactions_cta_click" -> {
                (value as? CTAAction)?.let {
                    it.actionType?.let { actionType ->
                        redirectionEvent.value = RedirectionController.RedirectionRequest(
                            actionType,
                            JsonUtils.toJsonString(it.actionData),
                            args = arrayOf(),
                            trackingParams = JsonUtils.toJsonString(it.trackingParams)
                        )
                    }
                }
            }
            "action_credit_period_cta_click_tracking" -> {
                (value as? JsonElement)?.let {
                    AnalyticsTracker.trackClickEvent(it)
                }
            }
            "action_credit_period_cta_click" -> {
                // A value that is not a Pair sets both dates to null, which reloads the unfiltered
                // period like clearPeriodAndReload.
                val period = value as? Pair<*, *>
                state.startDate = period?.first as String?
                state.endDate = period?.second as String?

                updateUIAndLoadTransactions()
            }
            "action_credit_tpt_cta_click" -> {
                (value as? CTAAction)?.let {
                    // A CTA without an actionType is ignored, since it has nowhere to redirect.
                    if (it.actionType != null) {
                        handleCtaAction(it)
                    }
                }
            }
        }
    }

    /** Carries out a CTA's action as a redirection, with its data and tracking params. */
    fun handleCtaAction(action: CTAAction) {
        val actionType = action.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType,
            JsonUtils.toJsonString(action.actionData),
            args = arrayOf(),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)

        // A null bundle gives a null showBackButton rather than false, leaving the default to
        // HeaderState.
        state.headerState = CreditVMState.HeaderState(
            bundle?.getBoolean("show_back_button")
        )
    }

    fun updateUIAndLoadTransactions() {
        headerStateEvent.value = state.headerState

        // Emitted before the fetch so observers clear the old list while the new period loads.
        resetEvent.value = null

        // Reset to false before the fetch; the response's hasNextPage replaces it only on success,
        // so a failed first page leaves it false.
        hasMoreTransactions = false
        transactionsPage = 1

        // Cancelling the previous load keeps a stale response for an earlier period from
        // overwriting the list after the user picks a new one.
        transactionsJob?.cancel()

        transactionsJob = viewModelScope.launch(dispatcher) {
            loadingEvent.value = true

            // The 500 ms delay runs after cancellation, so rapid period taps collapse into one
            // fetch; only the last launched job reaches the network.
            delay(500)

            val response = repository.fetchCredit(
                1,
                state.startDate,
                state.endDate
            )

            val responseBean = (response.data as CreditPOJO?)?.response

            // A missing response body surfaces the repository error and leaves currentWidgets and
            // the shown list untouched.
            if (responseBean == null) {
                errorEvent.value = response.error
            } else {
                hasMoreTransactions = responseBean.hasNextPage

                val newWidgets = mutableListOf<HPWidgetConfig>()

                newWidgets.add(HPCreditHeaderWidgetConfig(responseBean).apply {
                    viewModel = this@HPCreditVM
                    // Each span is the widget's index at insertion time: header 0, TPT 1 if
                    // present, then period, empty view and transactions follow in order.
                    span = newWidgets.size
                })

                // Add TPT in between header and transactions if any
                responseBean.tptInfo?.let {
                    newWidgets.add(
                        HPCreditTPTWidgetConfig(it).apply {
                            viewModel = this@HPCreditVM
                            span = newWidgets.size
                        }
                    )
                }

                // The period widget is added only when the period text is non-blank; the previous
                // and next navigation use only the first entry of each list, or null when empty.
                responseBean.creditTransactions?.text?.takeIf {
                    it.isNotBlank()
                }?.let {
                    newWidgets.add(
                        HPCreditPeriodWidgetConfig(
                            it,
                            responseBean.previousTransactions?.getOrNull(0),
                            responseBean.nextTransactions?.getOrNull(0)
                        ).apply {
                            viewModel = this@HPCreditVM
                            span = newWidgets.size
                        }
                    )
                }

                // Take empty view config from response
                responseBean.emptyCycleInfo?.let {
                    newWidgets.add(HPCreditNoTransactionsWidgetConfig(it).apply {
                        viewModel = this@HPCreditVM
                        span = newWidgets.size
                    })
                }

                responseBean.creditTransactions?.transactions?.forEach {
                    newWidgets.add(HPCreditTransactionWidgetConfig(it).apply {
                        viewModel = this@HPCreditVM
                        span = newWidgets.size
                    })
                }

                // The list is replaced, not appended, so a reload discards every page fetched
                // before; load-more later appends to this same list.
                currentWidgets = newWidgets

                val widgetConfigs = extractWidgetConfigs(newWidgets)
                widgetsLiveData.value = widgetConfigs
            }

            loadingEvent.value = false
        }
    }

    /*
    * This function fetches more transactions and updates UI for them
    * */
    fun updateUIAndLoadMoreTransactions(
        page: Int
    ) {
        // This job is stored in transactionsJob, so a period change cancels an in-flight page.
        transactionsJob = viewModelScope.launch(dispatcher) {
            val response = repository.fetchCredit(page, state.startDate, state.endDate)

            val responseBean = (response.data as CreditPOJO?)?.response

            if (responseBean == null) {
                errorEvent.value = response.error
            } else {
                hasMoreTransactions = responseBean.hasNextPage

                val newWidgets = mutableListOf<HPWidgetConfig>()

                // Load-more adds transactions only; header, TPT, period and empty widgets come
                // solely from the first page. Spans restart at 0 for each page.
                responseBean.creditTransactions?.transactions?.forEach {
                    newWidgets.add(HPCreditTransactionWidgetConfig(it).apply {
                        viewModel = this@HPCreditVM
                        span = newWidgets.size
                    })
                }

                // Pages are appended to currentWidgets and the whole list is re-emitted, so
                // observers always receive every widget loaded so far, not just the new page.
                currentWidgets.addAll(newWidgets)
                transactionsPage = page

                val widgetConfigs = extractWidgetConfigs(currentWidgets)
                widgetsLiveData.value = widgetConfigs
            }
        }
    }

    /**
     * Both dates are cleared before reloading because the fetch reads them from state when it
     * starts.
     */
    fun clearPeriodAndReload() {
        state.startDate = null
        state.endDate = null
        updateUIAndLoadTransactions()
    }
}
