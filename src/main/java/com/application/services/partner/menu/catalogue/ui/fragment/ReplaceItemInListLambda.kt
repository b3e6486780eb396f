/*
 * Swaps an updated tag into the view model's list. In the first TagsRVData whose tagsSet holds a
 * tag with the same tagSlug, the old entry is removed and the new one added, then the list is
 * pushed to itemsLiveData. With no match, no list or no view model, nothing changes.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData
import com.application.services.partner.menu.catalogue.ui.model.TagsRVData

class ReplaceItemInListLambda(private val fragment: EditCatalogueFragment) :
    (TagsItemRVData) -> Unit {
    override fun invoke(item: TagsItemRVData) {
        fragment.viewModel?.run {
            itemsList?.let {
                val tagSelectorItem = it.filterIsInstance<TagsRVData>()
                loop@ for (j in tagSelectorItem.indices) {
                    val tagSelector = tagSelectorItem[j].tagsSet ?: continue
                    val oldItem =
                        tagSelector.filterIsInstance<TagsItemRVData>()
                            .firstOrNull { insideItem ->
                                insideItem.tagSlug == item.tagSlug
                            }
                            ?: continue

                    tagSelector.remove(oldItem)
                    tagSelector.add(item)
                    // Setting the same list object still notifies observers, because LiveData
                    // setValue dispatches on every call. It must run on the main thread.
                    itemsLiveData.value = itemsList
                    break@loop
                }
            }
        }
    }
}
