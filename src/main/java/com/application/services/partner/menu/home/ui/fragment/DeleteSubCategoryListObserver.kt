/*
 * Records the chosen menu category on the delete-sub-category sheet, then turns its sub-categories
 * into selectable rows and hands them to the sheet's adapter.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.SelectableTextData

class DeleteSubCategoryListObserver(
    private val sheet: DeleteSubCategoryBottomSheet
) : Function1<MenuCategoryRVData?, Unit> {

    override fun invoke(categoryData: MenuCategoryRVData?) {
        sheet.selectedModel = categoryData
        val textDataList: MutableList<SelectableTextData> = ArrayList()
        // A null category or a null sub-category list leaves the list empty, so the adapter is
        // cleared instead of keeping stale rows.
        categoryData?.subCategoryData?.forEach { subCategory ->
            textDataList.add(SelectableTextData(subCategory.subCategoryName, subCategory.subCategoryId))
        }
        sheet.mAdapter.submitList(textDataList.toList())
    }
}
