/*
 * Starts a fresh search for the query after resetting paging to NORMAL.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.ui.viewmodels.LoadState

suspend fun ReviewsViewModel.handleQuery(query: String) {

    loadState = LoadState.NORMAL
    search(query)

}
