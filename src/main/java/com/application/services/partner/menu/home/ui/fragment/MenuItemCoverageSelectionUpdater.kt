/*
 * Updates the enabled flag of the selected menu item in the coverage list whenever a non-null
 * string arrives, without reading the string's content. It resets the coverage curator's offset,
 * copies the current list, changes the matching row and publishes the copy to the photo view
 * model's list LiveData.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.viewmodel.MenuItemPhotoHolderViewModel
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel

class MenuItemCoverageSelectionUpdater(private val fragment: MenuItemInfoCoverageFragment) : Function1<String?, Unit> {
    override fun invoke(invoke: String?) {
        invoke?.run {
            fragment.run {
                val photoViewModel: MenuItemPhotoHolderViewModel = this.photoViewModel
                val itemViewModel: MenuSharedViewModel? = this.itemViewModel
                val selectedMenuItem = itemViewModel?.selectedItem?.value
                val curator = photoViewModel.coverageDataCurator
                curator.offset = 0

                // Returns after the offset reset when the alias list is null or empty, so nothing
                // is republished.
                val liveDataAlias = photoViewModel.rvDataLiveDataAlias
                    .takeUnless { it.value.isNullOrEmpty() } ?: return
                val value = liveDataAlias.value?.toMutableList()
                if (value != null) {
                    val index = value.indexOfFirst {
                        it is MenuItemRVData && it.itemId == selectedMenuItem?.itemId
                    }
                    // The copy is shallow, so this changes the row object the old list also holds.
                    // A null selected item or null enabled sets false.
                    if (index >= 0) (value[index] as? MenuItemRVData)?.let {
                        it.enabled = selectedMenuItem?.enabled == true
                    }
                }
                photoViewModel.rvDataLiveData.value = value
            }
        }
    }
}
