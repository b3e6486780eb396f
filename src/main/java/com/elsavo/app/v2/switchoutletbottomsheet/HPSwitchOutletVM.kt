/*
 * Drives the switch-outlet sheet. resume() loads the accounts for the interactor's outletDataKey,
 * keeps that response on the interactor, and posts one account widget per account, each holding
 * its outlet rows, to outletResults. An outlet tap reaches onActionClick, and handleSwitchOutlet
 * then posts the switch with the key as its source. On success it saves the outlet, tracks, ends
 * the session, flushes analytics and fires the success events. On failure it fires switchFailed
 * and errorData. onBundleReceived must run first, or the key stays null.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SessionTracker
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.currentSessionId
import com.elsavo.app.v2.utilities.saveOutletId as saveSelectedOutlet
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.launch
import com.elsavo.app.v2.widgets.hpaccount.HPAccountWidgetConfig
import com.elsavo.app.v2.widgets.hpoutletitem.HPOutletItemWidgetConfig

class HPSwitchOutletVM(app: Application) : BaseHPVM<HPSwitchOutletRepository, SwitchOutletInteractor>(app) {


    /**
     * resume() sets this with grouped account widgets, and SearchQueryHandler sets it with a flat
     * list of result items; the later post replaces the earlier.
     */
    val outletResults = SingleLiveEvent<List<HPWidgetConfig>?>()
    /**
     * The switch events carry null; observers react only to the emission itself.
     */
    val switchFailed = SingleLiveEvent<Boolean?>()
    val switchSucceeded = SingleLiveEvent<Boolean?>()
    val outletSwitched = SingleLiveEvent<Boolean?>()
    /**
     * invalidState comes from a search response; invalidStateAlert comes from the account meta's
     * creditOnboardingMeta in resume().
     */
    val invalidState = SingleLiveEvent<InvalidStateData?>()
    val invalidStateAlert = SingleLiveEvent<InvalidStateData?>()
    val switchPrompt = SingleLiveEvent<Boolean?>()

    /** True while the account's outlets load or a switch is in flight (the sheet's progress dialog). */
    val loading = SingleLiveEvent<Boolean>()

    /** True while the switching overlay is to be shown. */
    val showSwitchingOverlay = SingleLiveEvent<Boolean>()

    /** Whether the sheet shows its outlet search (the account response's showSearch). */
    val showSwitchOutlet = SingleLiveEvent<Boolean?>()

    /** A plain-text message for the sheet to show as a toast. */
    val toastMessage = SingleLiveEvent<String?>()

    /** A failed switch's error; the same event as [errorEvent]. */
    val errorData: SingleLiveEvent<com.elsavo.app.v2.utilities.HPError>
        get() = errorEvent

    init {
        repository = HPSwitchOutletRepository(viewModelScope)
        interactor = SwitchOutletInteractor(viewModelScope)
    }


    /**
     * Both actions switch outlets. Data that is not a Long becomes null, so handleSwitchOutlet
     * returns without sending a request.
     */
    override fun onActionClick(data: Any?, action: String?) {
        when (action) {
            "action_outlet_click" -> handleSwitchOutlet(data as? Long)
            "action_outlet_result_click" -> handleSwitchOutlet(data as? Long)
        }
    }

    /** The outlet rows report their taps as widget actions ("action_outlet_click" with the outlet's id). */
    override fun handleWidgetAction(data: Any?, action: String?) = onActionClick(data, action)

    override fun onBundleReceived(bundle: Bundle?) {
        super.onBundleReceived(bundle)
        try {
            // A missing bundle or key leaves the key null; an exception keeps the previous value.
            interactor.outletDataKey = bundle?.getString("switch_outlet_data_key")
        } catch (e: Exception) {
        }
    }


    fun handleSwitchOutlet(it: Long?) {
        // Does nothing while the manager is in PendingState or the id is null.
        if (ElsaVoManager.state is ElsaVoManager.ManagerState.PendingState)
            return
        if (it == null) return
        loading.value = true
        viewModelScope.launch(dispatcher) {
            val (response, error) = repository.switchOutlet(
                it,
                interactor.outletDataKey
            )
            if (response != null) {
                // The session id is read before the outlet is saved, and that id is the one ended.
                val sessionId = currentSessionId()
                saveSelectedOutlet(it)
                trackEvent("hp_switch_outlet_confirm", null)
                SessionTracker.endSession(sessionId)
                AnalyticsTracker.flush()
                outletSwitched.value = null
                switchSucceeded.value = null
            } else {
                // errorData is errorEvent, so the failure reaches errorEvent's observers.
                switchFailed.value = null
                (errorData as MutableLiveData<Any?>).value = error
            }
        }
        loading.value = false
    }

}

/**
 * Loads with a null search query. On error it posts errorLiveData, clears loading and the overlay,
 * and leaves outletResults untouched.
 */
suspend fun HPSwitchOutletVM.resume() {
    loading.value = true
    val (outletResponse, error) = repository.getAccount(
        interactor.outletDataKey,
        null
    )
    if (error != null) {
        errorLiveData.value = error
        loading.value = false
        showSwitchingOverlay.value = false
        return
    }
    interactor.accountResponse = outletResponse
    interactor.accountResponse?.meta?.creditOnboardingMeta?.let {
        invalidStateAlert.value = it
    }
    showSwitchOutlet.value = interactor.accountResponse?.showSearch
    // If accounts is null, the let yields null and null is posted to outletResults.
    interactor.accountResponse?.accounts?.let { accounts ->
        mutableListOf<HPWidgetConfig>().apply accountConfigs@{
            // Organization names are shown only when there are two or more accounts.
            val isListHasMultipleBrands = accounts.size > 1
            accounts.forEach {
                val mutableList = mutableListOf<HPWidgetConfig>()
                // Every index but the last gets a separator: with three outlets, indexes 0 and 1
                // show one and 2 does not. An outlet without an id is skipped but still counts
                // toward the index.
                it.outlets?.let { outletList ->
                    outletList.forEachIndexed { index, outlet ->
                        outlet.id?.let { id ->
                            val showSeparator = index != outletList.size - 1
                            val isCurrent = ElsaVoManager.state == ElsaVoManager.ManagerState.ActiveManagerState
                            mutableList.add(
                                HPOutletItemWidgetConfig(
                                    outlet.outletName,
                                    outlet.address,
                                    id.toLong(),
                                    outlet.statusText,
                                    showSeparator,
                                    isCurrent
                                ).apply {
                                    viewModel = this@resume
                                    // span is read before the add, so the rows within an account
                                    // are numbered 0, 1, 2 in order.
                                    span = mutableList.size
                                }
                            )
                        }
                    }
                }
                add(HPAccountWidgetConfig(
                    it.id,
                    if (isListHasMultipleBrands) it.organizationName else null,
                    mutableList).apply {
                    viewModel = this@resume
                    // The account widgets in the outer list are numbered the same way.
                    span = this@accountConfigs.size
                })
            }
        }
    }.also {
        outletResults.value = it
    }
    loading.value = false
}
