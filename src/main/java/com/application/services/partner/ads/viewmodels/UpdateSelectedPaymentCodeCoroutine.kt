/*
 * Rebuilds the billing list after a payment type is chosen. It finds that payment code's layout,
 * recurates its cost section on Dispatchers.Default and splices the result over the old section.
 * If the data, the layout or a section marker is missing, it ends without a change. The new list
 * is posted with the old color text and error toast.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.models.BillingInfoData
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.viewrenderers.ExpandableTitleData
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.utils.expandcollapse.DummyViewData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdsCreateBillingVM.updateSelectedPaymentCode(
        selectedPaymentCode: Int
) {
    val existingData = billingInfo.value?.data ?: return
    val currentList = existingData.billingList ?: return

    val layoutToUpdate =
            billingLayouts?.firstOrNull { it.paymentTypeCode == selectedPaymentCode } ?: return
    val layoutTitle = ListUtils.nullToEmpty(layoutToUpdate.title)

    val markDownHelper = markdownHelper

    // The section's current expandable header, or null, is passed to curation along with the
    // layout.
    val expandedTitleData =
            currentList.firstOrNull { it is ExpandableTitleData && it.headerId == layoutTitle } as?
                    ExpandableTitleData

    val resultCoroutine =
            withContext(Dispatchers.Default) {
                curateCostInfo(layoutToUpdate, markDownHelper, expandedTitleData)
            }

    // The section of this layout lies between the first and the last marker with its title.
    val expandedTitleStartIndex =
            currentList.indexOfFirst { it is DummyViewData && it.id == layoutTitle }
    if (expandedTitleStartIndex < 0) return

    val expandedTitleEndIndex =
            currentList.indexOfLast { it is DummyViewData && it.id == layoutTitle }
    if (expandedTitleEndIndex < 0) return

    // Example: with markers at 3 and 7 in a 10-item list, items 0 to 2 are kept, the curated items
    // are inserted, then items 8 and 9 are kept. The markers themselves are replaced.
    val updatedList = ArrayList<ListItem>().apply {
        addAll(currentList.subList(0, expandedTitleStartIndex))
        addAll(resultCoroutine)
        addAll(currentList.subList(expandedTitleEndIndex + 1, currentList.size))
    }

    billingInfo.postValue(
            Resource.success(
                    BillingInfoData(
                            updatedList,
                            existingData.adsColorText,
                            existingData.errorToast
                    )
            )
    )
}
