package com.application.services.partner.ads.viewmodels

import com.application.services.partner.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdsCreateBudgetVM.refreshBottomBarList(listKey: String) =
    withContext(Dispatchers.Default) {
        // postValue is used rather than setValue because this runs on a background dispatcher,
        // where setValue is not allowed.
        bottomBarLiveData.postValue(Resource.success(buildBottomBarList(listKey)))
    }

/** The bottom bar refresh of a tab change, as a launch block of the view model's scope. */
class RefreshBottomBarListCoroutine(
    private val viewModel: AdsCreateBudgetVM,
    private val listKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshBottomBarList(listKey)
    }
}
