package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.ui.model.MeatTypeItemData
import com.application.services.partner.menu.home.ui.model.MeatTypeTagRVData

private class RemoveItemObserver(private val fragment: EditCatalogueFragment) :
    (MeatTypeItemData?) -> Unit {
    override fun invoke(item: MeatTypeItemData?) {
        fragment.viewModel?.let { vm ->
            val removedItem = item!!
            val updatedList = vm.itemsLiveData.value
            updatedList?.filterIsInstance<MeatTypeTagRVData>()?.let { item1 ->
                // Only the first matching tag across all groups is removed
                outer@ for (i in item1) {
                    val tagList = i.meatTagList ?: continue
                    for ((index, i2) in tagList.withIndex()) {
                        if (i2.meatSlug == removedItem.meatSlug) {
                            // Removal edits the list held inside itemsLiveData in place; the same
                            // list is then handed to the screen again (listItemsEvent).
                            tagList.removeAt(index)
                            vm.listItemsEvent.setValue(vm.itemsLiveData.value)
                            break@outer
                        }
                    }
                }
            }
        }
    }
}
