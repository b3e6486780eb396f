/*
 * Builds the snippets to insert under a selected section header and posts them, with the section
 * id and header position, to sectionSizeUpdates. Cached snippets from itemsByPosition are trimmed
 * to maxItemCount, and shimmer placeholders pad the last row to sectionCount items. The list then
 * ends with a bottom shimmer when the header shows a bottom button, or a rounded footer margin
 * otherwise. Without maxItemCount, the cached snippets are posted unchanged.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.application.services.partner.R
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.helper.getBottomShimmerSnippet
import com.zomato.android.zcommons.v2_filters.helper.getFooterMarginSection
import com.zomato.android.zcommons.v2_filters.helper.getShimmerSnippetViews
import com.zomato.android.zcommons.v2_filters.viewmodel.BaseTabSectionData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class PageSectionLoader(val fragment: V2FiltersBottomSheetFragment) : (BaseTabSectionData?) -> Unit {
    override fun invoke(pageData: BaseTabSectionData?) {
        if (pageData == null) {
            return
        }

        fragment.viewModel?.let { vm ->
            val sectionPosition = pageData.selectedPosition ?: return
            val sectionId = pageData.id
            val sectionItems = vm.getSectionItems(sectionId)
            val pageModel = vm.filterSectionPairLiveData.value
            val sectionPair = pageModel?.get(sectionId)

            // An empty item list or an out-of-range selectedPosition ends the call before anything
            // is posted.
            if (sectionItems == null || !sectionItems.hasValidPosition(sectionPosition)) {
                return
            }

            // A section missing from filterSectionPairLiveData posts nothing. The pair's first
            // value is passed on as selectedTabItemPosition.
            sectionPair?.first?.let { buttonItemPosition ->
                val pbusListLiveData = vm.itemsByPosition
                val headerItem = ListUtils.getSafely(sectionPosition, sectionItems) as? HeaderItem
                // The count comes from the filterIds of the HeaderItem at sectionPosition; any
                // other item type counts as zero.
                val sectionItemCount = headerItem?.filterIds?.size ?: 0

                pageData.maxItemCount?.let { currentPageCount ->
                    val readyToUseModel = vm.sectionSizeUpdates

                    // itemsByPosition maps a section id to a map from position to cached snippets.
                    // The cast yields null only when the value is not a HashMap.
                    @Suppress("UNCHECKED_CAST")
                    val existingPairList =
                        (pbusListLiveData.value as? HashMap<String, HashMap<Int, List<SnippetItem>>?>)?.get(sectionId)?.get(sectionPosition)
                    val newUpdateList = mutableListOf<SnippetItem>()

                    val filterModel = vm.initModel.value
                    val section = filterModel?.filterSections?.firstOrNull { it.id == sectionId }

                    // A null sectionCount ends the call without posting.
                    val stepCount = pageData.sectionCount ?: return
                    // Example with maxItemCount 5 and sectionCount 3 for 8 items: the first 5
                    // cached snippets are kept, and 1 shimmer fills the second row up to 3.
                    if (sectionItemCount > currentPageCount) {
                        existingPairList?.let { existingList ->
                            existingList.take(currentPageCount).forEach {
                                newUpdateList.add(it)
                            }
                        }

                        // Fill the last row with shimmer placeholders
                        if (currentPageCount % stepCount != 0) {
                            newUpdateList.addAll(
                                getShimmerSnippetViews(
                                    sectionConfig = section?.config,
                                    sectionData = section?.sectionData,
                                    itemCount = stepCount - (currentPageCount % stepCount)
                                )
                            )
                        }

                    } else {
                        // When the item count fits, every cached snippet is kept and padding is
                        // based on the item count. For example, 4 items with sectionCount 3 add 2
                        // shimmers.
                        existingPairList?.let { newUpdateList.addAll(it) }

                        if (sectionItemCount % stepCount != 0) {
                            newUpdateList.addAll(
                                getShimmerSnippetViews(
                                    sectionConfig = section?.config,
                                    sectionData = section?.sectionData,
                                    itemCount = (stepCount - (sectionItemCount % stepCount))
                                )
                            )
                        }

                    }

                    val buttonItem = ListUtils.getSafely(buttonItemPosition, sectionItems)
                    // Only a HeaderItem at the header position can request the bottom button; a
                    // null or false flag takes the footer branch.
                    val hasSeeAllItem =
                        buttonItem?.takeIf { buttonItem is HeaderItem }?.let { buttonItem as HeaderItem }?.showBottomButton
                    if (hasSeeAllItem == true) {
                        getBottomShimmerSnippet(section?.config, section?.sectionData)?.let {
                            newUpdateList.add(it)
                        }

                    } else {
                        // The footer falls back to a white 500 background when the section has no
                        // bgColor.
                        val bgColor = section?.sectionData?.bgColor ?: ColorData(
                            "white",
                            "500"
                        )
                        val bottomPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                        // bottomRadius is treated as dp and converted to pixels; without it, the
                        // base spacing dimension is used.
                        val cornerRadius = section?.config?.bottomRadius?.let { radius ->
                            ViewUtils.dpToPx(radius)
                        } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                        newUpdateList.add(
                            getFooterMarginSection(
                                bottomPadding = bottomPadding,
                                bgColor = bgColor,
                                cornerRadius = cornerRadius
                            )
                        )

                    }

                    // countOfItemsToRemove is 0, so this update only adds items for the tab named
                    // by sectionId.
                    readyToUseModel.setValue(
                        UpdateTabItemChildDataProvider(
                            itemsToBeAdded = newUpdateList,
                            tabId = sectionId,
                            countOfItemsToRemove = 0,
                            selectedTabItemPosition = buttonItemPosition
                        )

                    )

                } ?: run {
                    @Suppress("UNCHECKED_CAST")
                    val pairsList =
                        (pbusListLiveData.value as? HashMap<String, HashMap<Int, List<SnippetItem>>?>)?.get(sectionId)?.get(sectionPosition)
                    val itemProvider = UpdateTabItemChildDataProvider(
                        itemsToBeAdded = pairsList,
                        tabId = sectionId,
                        countOfItemsToRemove = 0,
                        selectedTabItemPosition = buttonItemPosition
                    )

                    // Without maxItemCount, the cached snippets, which may be null, are posted
                    // with no shimmer or footer.
                    vm.sectionSizeUpdates.setValue(itemProvider)
                }
            }
        }

    }

    /**
     * Returns true only for a non-empty list whose indices include sectionPosition.
     */
    private fun List<*>.hasValidPosition(sectionPosition: Int): Boolean {
        return !ListUtils.isNullOrEmpty(this) && sectionPosition in indices
    }

}
