/*
 * Starts an orders refresh: a retry first shows a no-content state, then the loader is set to
 * loading with the given state before the refresh work runs.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.viewmodels.LoadState

internal suspend fun OrdersVM.refreshOrders(loadState: LoadState) {
    if (loadState == LoadState.RETRY)
        showNoContent(NoContentViewStateMapper.forType(5))

    loaderStateData.setValue(Resource.loading(loadState))

    refreshOrdersWork(loadState)
}
