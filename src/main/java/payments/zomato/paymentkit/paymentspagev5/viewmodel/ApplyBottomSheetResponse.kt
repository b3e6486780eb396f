/*
 * Applies a fetched payment-options page to the view model by storing it as the current page and
 * publishing the header, the curated list items and the bottom container to their LiveData. A null
 * wrapper or a null response shows the error state instead.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper

internal fun PaymentsOptionsViewModelImpl.applyBottomSheetResponse(wrapper: PaymentOptionsPageResponseWrapper?): Any =
    wrapper?.response?.also { pageData ->
        currentPageData = pageData
        dataLoadedState()
        getCuratedDataFromResults(pageData.items.orEmpty())
            .also {
                headerLD.value = pageData.navigationHeaderData
                rvItemsLD.value = it
                bottomContainerLD.value = pageData.bottomContainerData
                // This runs after the list LiveData is set and uses the same curated list that was
                // just published.
                checkBottomButtonEnabledState(it)

                // Report an impression of the loaded page
                AtomicLibUtils.providers
                    ?.also { providers -> providers.onDestroy() }
                    ?.let { providers -> providers.onDestroy() }
                    ?.trackEvent(pageData, "impression")
            }
    } ?: displayErrorState()
