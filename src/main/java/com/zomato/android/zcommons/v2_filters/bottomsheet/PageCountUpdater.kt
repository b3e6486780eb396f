/*
 * Computes how many list items to remove for a tab section and posts that count, with the section
 * id, to the view model's sectionSizeUpdates. The header position comes from
 * filterSectionPairLiveData, and the filterIds of the HeaderItem at that position give the
 * section's item count. maxItemCount and sectionCount then turn that count into a removal count
 * rounded up to whole rows.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.viewmodel.BaseTabSectionData
import com.zomato.commons.helpers.ListUtils

class PageCountUpdater(val fragment: V2FiltersBottomSheetFragment) : (BaseTabSectionData?) -> Unit {
    override fun invoke(pageData: BaseTabSectionData?) {
        if (pageData == null) {
            return
        }

        fragment.viewModel?.let { vm ->
            val sectionId = pageData.id
            val sectionItems = vm.getSectionItems(sectionId)?.takeIf { !ListUtils.isNullOrEmpty(it) }

            if (sectionItems != null) {
                val pageModel = vm.filterSectionPairLiveData.value
                val headerItemPosition = pageModel?.get(sectionId)?.first ?: -1

                // A value of -1 marks a section with no entry in the pair map, and nothing is
                // posted for it.
                if (headerItemPosition != -1) {
                    val headerItem = ListUtils.getSafely(headerItemPosition, sectionItems) as? HeaderItem
                    val sectionItemCount = headerItem?.filterIds?.size ?: 0

                    // With no maxItemCount, the full item count is removed. A null sectionCount
                    // hits the return below and exits without posting.
                    pageData.maxItemCount?.let { currentCount ->
                        vm.sectionSizeUpdates.setValue(
                            UpdateTabItemChildDataProvider(
                                itemsToBeAdded = null,
                                tabId = sectionId,
                                // Round up to a full row of spanCount items, plus one
                                countOfItemsToRemove = 1 + (pageData.sectionCount?.let { stepCount ->
                                    if (sectionItemCount > currentCount) {
                                        // Example with maxItemCount 5 and sectionCount 3: for 8
                                        // items, 5 rounds up to 6, so 7 are removed; for 4 items
                                        // the else branch rounds 4 up to 6, again removing 7.
                                        currentCount + if (currentCount % stepCount == 0) 0 else stepCount - (currentCount % stepCount)

                                    } else {
                                        sectionItemCount + if (sectionItemCount % stepCount == 0) 0 else stepCount - (sectionItemCount % stepCount)

                                    }

                                } ?: return),
                                selectedTabItemPosition = null
                            )
                        )

                    } ?: vm.sectionSizeUpdates.setValue(
                        UpdateTabItemChildDataProvider(
                            itemsToBeAdded = null,
                            tabId = sectionId,
                            countOfItemsToRemove = sectionItemCount,
                            selectedTabItemPosition = null
                        )
                    )

                }
            }
        }

    }

}
