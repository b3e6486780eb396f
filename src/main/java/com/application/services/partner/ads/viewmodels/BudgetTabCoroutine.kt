package com.application.services.partner.ads.viewmodels

import kotlinx.coroutines.CoroutineScope

/** Shows the rows of the budget tab the partner picked, as a launch block of the view model's scope. */
class BudgetTabCoroutine(
    private val viewModel: AdsCreateBudgetVM,
    private val tabId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectTab(tabId)
    }
}
