package com.elsavo.app.v2.switchoutletbottomsheet

import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaccount.HPAccountWidgetConfig
import com.elsavo.app.v2.widgets.hpoutletitem.HPOutletItemWidgetConfig

suspend fun HPSwitchOutletVM.resume() {
    loading.value = true
    val (outletResponse, error) = repository.getAccount(
        interactor.outletDataKey,
        null
    )
    // On error, every flag is reset here, including the switching overlay, and the account and
    // outlet results are left unchanged.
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
    interactor.accountResponse?.accounts?.let { accounts ->
        mutableListOf<HPWidgetConfig>().apply accountConfigs@{
            // An organization name is only passed when there is more than one account. With a
            // single account, the header gets null.
            val isListHasMultipleBrands = accounts.size > 1
            accounts.forEach {
                val mutableList = mutableListOf<HPWidgetConfig>()
                it.outlets?.let { outletList ->
                    outletList.forEachIndexed { index, outlet ->
                        outlet.id?.let { id ->
                            val showSeparator = index != outletList.size - 1
                            val isCurrent = ElsaVoManager.currentState == ElsaVoManager.ManagerState.ActiveManagerState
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
                                    // Read before the add call, so an outlet's span is its
                                    // position within its own account: 0, 1, 2, and so on.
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
                    // Read before the add, so an account's span is its index in the outer list,
                    // counted across all accounts.
                    span = this@accountConfigs.size
                })
            }
        }
    }.also {
        // This runs even when accounts is null, so the list is cleared to null.
        outletResults.value = it
    }
    loading.value = false
}
