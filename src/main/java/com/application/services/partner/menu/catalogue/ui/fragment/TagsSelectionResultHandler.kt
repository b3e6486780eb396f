/*
 * Takes a tag selection result, has the catalogue helper mark its items, stores them as the view
 * model's pending tags, then opens the tag selection bottom sheet.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueItemTagSelection as TagsSelectionData

class TagsSelectionResultHandler (private val fragment: EditCatalogueFragment): (TagsSelectionData) -> Unit {
    override fun invoke(result: TagsSelectionData) {
        val (items, isAllergenFacet) = result
        fragment.viewModel?.let {
            // The result's second component is passed as reviewedItems; with no helper,
            // pendingTags becomes null.
            val itemTags = it.catalogueHelper?.let { helper ->
                helper.markReviewedItems(items=items, reviewedItems=isAllergenFacet)
                items
            }
            it.pendingTags = itemTags
        }

        val tagsSelectionBottomSheet = MenuItemTagsSelectionBottomSheet()
        tagsSelectionBottomSheet.show(fragment.childFragmentManager, null)
    }
}
