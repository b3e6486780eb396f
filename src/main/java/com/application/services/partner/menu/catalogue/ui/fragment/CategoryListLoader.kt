package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.viewmodel.ChooseCategoryVM
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MeatTypeSelection
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.uikit.snippet.TextWithCheckBoxData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The categories ticked in [currentList] (rows carrying their category as extra data). A category
 * chosen before keeps its earlier copy from [variants], with the sub-category choices made on it.
 */
fun loadCategories(
    viewModel: ChooseCategoryVM,
    currentList: List<ListItem>?,
    variants: List<MenuCategoryRVData>?
): List<MenuCategoryRVData> =
    currentList.orEmpty()
        .filterIsInstance<TextWithCheckBoxData>()
        .filter { it.isSelected }
        .mapNotNull { it.extraData as? MenuCategoryRVData }
        .map { category -> variants?.firstOrNull { it.categoryId == category.categoryId } ?: category }

/**
 * Loads the meat type rows of [selection] (its chosen meat types, one row per group) into the
 * editor's list event, which the meat type sheet lists.
 */
class CategoryListLoader(
    private val fragment: EditCatalogueFragment,
    private val selection: MeatTypeSelection
) {
    suspend fun load() {
        val viewModel = fragment.viewModel ?: return
        viewModel.listEvent.postValue(viewModel.catalogueHelper.loadRowItems(selection.selectedItemTags))
    }
}
