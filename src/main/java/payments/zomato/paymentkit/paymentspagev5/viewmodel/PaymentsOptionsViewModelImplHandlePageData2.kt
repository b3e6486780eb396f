/*
 * Applies a page response: it stores it as the current page, ends loading, publishes the curated
 * items, header and sticky header, and keeps the back-press action. It then triggers the wallet
 * fetch.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.init.AtomicLibUtils
import payments.zomato.paymentkit.common.PaymentsCurator
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.tracking.trackNCV

internal fun PaymentsOptionsViewModelImpl.applyPageData(responseContainer: PaymentOptionsPageResponseWrapper?) {

    // This is set only at the end of the let block, so a null container or a null response reaches
    // the error branch.
    var handled = false
    responseContainer?.response?.let { response ->
        currentPageData = response
        dataLoadedState()
        // The items are curated with emptySnippetCondition, so only EmptySnippetData entries are
        // taken from each snippet.
        val curatedOptions = PaymentsCurator.convertSnippetListTo(response.items, curatingCondition = emptySnippetCondition())
        headerLD.setValue(response.navigationHeaderData)
        rvItemsLD.setValue(curatedOptions)
        clickActionOnBackpress = response.clickActionOnBackpress
        stickyHeaderLD.setValue(response.stickyHeader)

        updateLastExpandedSnippet()

        AtomicLibUtils.providers?.onDestroy()?.let { partnerTracker ->
            partnerTracker.trackEvent(response, "impression")
        }

        // Trigger fetching all wallet options
        fetchAllWallets()
        handled = true
    }

    if(!handled) {
        trackNCV("PaymentOptionsFragment", "Response is null")
        displayErrorState()
    }
}
