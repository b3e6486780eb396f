/*
 * Recomputes the checkbox rows of a flat menu selection list around one tapped row, the anchor.
 * Rows are replaced in the given list, and each changed id is passed to the view model's
 * toggleSelection with the category, item or variant id collection. A tapped select-all row sets
 * every enabled checkbox row to the inverse of its state. Otherwise one pass walks the list:
 * category header rows and item rows open sections that a DummyViewData2 with the same id closes,
 * and counters gathered inside a section decide the header state and the item's recorded selection
 * at that close. The totals then set collectionSelected, selectWholeMenu and the select-all row.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.ui.viewrenderers.CheckBoxChangePayload
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * anchorItem is the tapped row, or null when the state is only recomputed; items is edited in
 * place and also returned.
 */
class ValidateSelectionCoroutine(val viewModel: MultipleMenuItemSelectionViewModel,
                                 val anchorItem: TextWithRightCheckboxModel?,
                                 val items: MutableList<ListItem>) {

    /**
     * Rows are replaced by copies, not mutated, and each copy carries a SelectedState payload with
     * its id and new state.
     */
    fun validate(): List<ListItem> {
        val anchorItem = anchorItem
        val items = items

        // The select-all row is recognised by its own type property, while every other row kind is
        // recognised by identityConfig's type().
        val isSelectAllItem = anchorItem?.type == "select_all"
        if (isSelectAllItem && anchorItem != null) {
            // The new state is the inverse of the anchor's isSelected; example: an unchecked
            // select-all gives true for every enabled row.
            val isChecked = !anchorItem.isSelected
            this.viewModel.collectionSelected = isChecked
            this.viewModel.selectWholeMenu = isChecked
            val size = items.size
            for (i in 0 until size) {
                val checkboxModel: TextWithRightCheckboxModel? =
                    items.getOrNull(i) as? TextWithRightCheckboxModel
                // Disabled rows keep their state. Variant rows are restyled here, but only
                // category and item ids are passed to toggleSelection.
                if (checkboxModel != null && checkboxModel.isEnabled) {
                    items[i] = checkboxModel.copy(
                        isSelected = isChecked,
                        extraData = CheckBoxChangePayload.SelectedState(checkboxModel.getId(),isChecked)
                    )
                    val type = checkboxModel.identityConfig?.type()
                    if (type == "selected_categories") {
                        this.viewModel.toggleSelection(
                            this.viewModel.selectedCategoryIds,
                            checkboxModel.getId().nullToEmpty(),
                            isChecked
                        )
                    } else if (type == "selected_items") {
                        this.viewModel.toggleSelection(
                            this.viewModel.selectedItemIds,
                            checkboxModel.getId().nullToEmpty(),
                            isChecked
                        )
                    }
                }
            }
        } else {
            // Cleared first; recomputed after the pass from the totals below.
            this.viewModel.collectionSelected = false
            // Per-category counters, reset at the category's closing row: categoryEnabledCount
            // counts enabled item and variant rows, categorySelectedCount the selected ones among
            // them, and totalEnabledCount counts every visible item row and every variant row,
            // enabled or not.
            var categoryStartIndex = -1
            var categoryEnabledCount = 0
            var categorySelectedCount = 0
            var totalEnabledCount = 0
            // Never reset, these span the whole list: all enabled item and variant rows, and those
            // of them that are selected.
            var totalSelectedEnabledCount = 0
            var totalSelectedCount = 0
            // Tallies of fully and partly selected categories, used for collectionSelected.
            var collectionCandidates = 0
            var collectionViolations = 0
            // Ids of selected variants under the current item; being a set, a repeated id counts
            // once against itemVariantCount.
            val selectedVariantIdsForCurrentItem = mutableSetOf<String?>()
            var currentItemsProducts: String? = null
            var currentItemsProductIndex = -1
            var itemVariantCount = 0
            var currentCategoriesId: String? = null
            // View model collections passed to toggleSelection for categories, variants and items.
            val selectedIds = this.viewModel.selectedCategoryIds
            val selectedModifierIds = this.viewModel.selectedVariantIds
            val selectedItemIds = this.viewModel.selectedItemIds
            // Each row goes through independent checks in a fixed order: category close, item
            // close, category header, item row, variant row.
            for (i in 0 until items.size) {
                val nextViewModel = items.getOrNull(i)
                if (nextViewModel != null) {
                    // A DummyViewData2 carrying the open category's id closes that category.
                    if (nextViewModel is DummyViewData2
                        && nextViewModel.id == currentCategoriesId) {
                        if (categoryStartIndex >= 0) {
                            // The header's state comes from its enabled rows as they stand now,
                            // including rows changed earlier in this pass; example: 3 enabled and
                            // 3 selected gives checked, while 0 enabled gives unchecked even if
                            // the header itself was just tapped on.
                            val isChecked =
                                categoryEnabledCount > 0 && categoryEnabledCount == categorySelectedCount
                            val sectionTitle =
                                items.getOrNull(categoryStartIndex) as? TextWithRightCheckboxModel
                            if (sectionTitle != null) {
                                val updated = sectionTitle.copy(
                                    isSelected = isChecked,
                                    extraData = CheckBoxChangePayload.SelectedState(
                                        sectionTitle.getId(),
                                        isChecked
                                    )
                                )
                                items[categoryStartIndex] = updated
                                this.viewModel.toggleSelection(
                                    selectedIds,
                                    updated.getId().nullToEmpty(),
                                    updated.isSelected
                                )
                            }
                        }
                        // Example: a category with 4 counted rows, all selected, is a candidate; 2
                        // of 4 selected is a violation; 0 selected adds to neither.
                        if (totalEnabledCount > 0 && categorySelectedCount > 0) {
                            if (totalEnabledCount == categorySelectedCount) {
                                collectionCandidates++
                            } else {
                                collectionViolations++
                            }
                        }
                        // Reset so the next category starts from zero and later rows are no longer
                        // matched against this one.
                        categoryStartIndex = -1
                        totalEnabledCount = 0
                        categorySelectedCount = 0
                        categoryEnabledCount = 0
                        currentCategoriesId = null
                    }

                    // A DummyViewData2 carrying the current item's id closes that item's variant
                    // group.
                    if (nextViewModel is DummyViewData2
                        && nextViewModel.id == currentItemsProducts) {
                        if (currentItemsProductIndex >= 0) {
                            // Items with no variant rows are not passed to toggleSelection here.
                            if (itemVariantCount > 0) {
                                // Example: 3 variant rows with 3 selected passes true for the item
                                // id and false for each variant id; 2 of 3 selected passes false
                                // for the item id and true for the 2 variant ids. itemVariantCount
                                // counts disabled variants too.
                                val isAllVariantsSelected = selectedVariantIdsForCurrentItem.size == itemVariantCount
                                this.viewModel.toggleSelection(selectedItemIds,
                                    currentItemsProducts.nullToEmpty(),
                                    isAllVariantsSelected)

                                selectedVariantIdsForCurrentItem.forEach {
                                    this.viewModel.toggleSelection(selectedModifierIds,
                                        it.nullToEmpty(), isAllVariantsSelected.not())
                                }

                            }
                        }
                        // Cleared even when no variants were seen, so the next item starts empty.
                        selectedVariantIdsForCurrentItem.clear()
                        currentItemsProducts = null
                        itemVariantCount = 0
                        currentItemsProductIndex = -1
                    }

                    // Handle category check
                    if (nextViewModel is TextWithRightCheckboxModel
                        && nextViewModel.identityConfig?.type() == "selected_categories") {
                        // Opens a category; the saved index lets its header be rewritten when the
                        // closing row arrives.
                        categoryStartIndex = i
                        val anchorId = anchorItem?.getId()
                        currentCategoriesId = nextViewModel.getId()
                        // The tapped row is matched by both id and identity type; with no anchor
                        // the type comparison fails, so nothing is toggled here.
                        if (currentCategoriesId == anchorId
                            && nextViewModel.identityConfig?.type() == anchorItem?.identityConfig?.type()) {
                            val isChecked = if (anchorItem != null) anchorItem.isSelected.not() else false
                            val updated = nextViewModel.copy(isSelected = isChecked,
                                extraData = CheckBoxChangePayload.SelectedState(nextViewModel.getId(),isChecked)
                            )
                            items[i] = updated
                            val id = currentCategoriesId
                            this.viewModel.toggleSelection(
                                selectedIds,
                                currentCategoriesId.nullToEmpty(),
                                isChecked
                            )
                            // Cascade: every enabled checkbox row up to the category's closing
                            // DummyViewData2, or to the list end, takes the header's new state.
                            // The outer loop then visits these updated rows and counts them, so
                            // the header's final state is still decided at the close.
                            var j = i + 1
                            while (j < items.size) {
                                val nextViewModel = items.getOrNull(j)
                                if (nextViewModel is DummyViewData2 && nextViewModel.id == id) {
                                    break
                                }

                                val titleCheckbox = nextViewModel as? TextWithRightCheckboxModel
                                if (titleCheckbox != null && titleCheckbox.isEnabled) {
                                    val uuid = titleCheckbox.getId()
                                    items[j] = titleCheckbox.copy(
                                        isSelected = isChecked,
                                        extraData = CheckBoxChangePayload.SelectedState(uuid,isChecked)
                                    )
                                    val type = titleCheckbox.identityConfig?.type()
                                    // Only item and variant ids are passed on; other checkbox rows
                                    // are only restyled.
                                    if (type == "selected_items") {
                                        this.viewModel.toggleSelection(
                                            selectedItemIds,
                                            uuid.nullToEmpty(),
                                            isChecked
                                        )
                                    } else if (type == "selected_variant") {
                                        this.viewModel.toggleSelection(
                                            selectedModifierIds,
                                            uuid.nullToEmpty(),
                                            isChecked
                                        )
                                    }
                                }
                                j++
                            }
                        }
                    }

                    if (nextViewModel is TextWithRightCheckboxModel
                        && nextViewModel.identityConfig?.type() == "selected_items") {
                        // Opens an item section even when its checkbox is hidden, so the variants
                        // after it still close against this item.
                        val title = nextViewModel.getId()
                        currentItemsProductIndex = i
                        currentItemsProducts = title
                        // A hidden checkbox skips counting and the anchor check for this row.
                        if (!nextViewModel.isCheckBoxVisible) {
                            continue
                        }
                        totalEnabledCount++
                        if (nextViewModel.isEnabled) {
                            categoryEnabledCount++
                            totalSelectedEnabledCount++
                            if (nextViewModel.isSelected) {
                                categorySelectedCount++
                                totalSelectedCount++
                            }
                        }
                        // explicit toggle on this item
                        if (title == anchorItem?.getId()
                            && nextViewModel.identityConfig?.type() == anchorItem?.identityConfig?.type()) {
                            // The row was already counted with its old state, so the counters move
                            // by one to its new state; example: a selected enabled row added 1,
                            // untapping subtracts 1, leaving 0.
                            val isChecked = if (anchorItem != null) anchorItem.isSelected.not() else false
                            val updated = nextViewModel.copy(
                                isSelected = isChecked,
                                extraData = CheckBoxChangePayload.SelectedState(title,isChecked)
                            )
                            items[i] = updated
                            this.viewModel.toggleSelection(
                                selectedItemIds,
                                title.nullToEmpty(),
                                isChecked
                            )
                            if (isChecked) {
                                categorySelectedCount++
                                totalSelectedCount++
                            } else {
                                categorySelectedCount--
                                totalSelectedCount--
                            }
                        }
                    }

                    // variant
                    if (nextViewModel is TextWithRightCheckboxModel
                        && nextViewModel.identityConfig?.type() == "selected_variant") {
                        // Variant rows have no visibility check: each one adds to itemVariantCount
                        // and totalEnabledCount.
                        itemVariantCount++
                        totalEnabledCount++
                        val title = nextViewModel.getId()
                        if (nextViewModel.isEnabled) {
                            categoryEnabledCount++
                            totalSelectedEnabledCount++
                            if (nextViewModel.isSelected) {
                                // Enabled, selected variants enter the set here; a tapped variant
                                // is added or removed below.
                                selectedVariantIdsForCurrentItem.add(title)
                                categorySelectedCount++
                                totalSelectedCount++
                            }
                        }
                        // explicit toggle on this item
                        if (title == anchorItem?.getId()
                            && nextViewModel.identityConfig?.type() == anchorItem?.identityConfig?.type()) {
                            val isChecked = if (anchorItem != null) anchorItem.isSelected.not() else false
                            val updated = nextViewModel.copy(
                                isSelected = isChecked,
                                extraData = CheckBoxChangePayload.SelectedState(title,isChecked)
                            )
                            items[i] = updated
                            this.viewModel.toggleSelection(
                                selectedModifierIds,
                                title.nullToEmpty(),
                                isChecked
                            )
                            // Keeps the set and counters in step with the tapped variant's new
                            // state before its item closes.
                            if (isChecked) {
                                selectedVariantIdsForCurrentItem.add(title)
                                categorySelectedCount++
                                totalSelectedCount++
                            } else {
                                selectedVariantIdsForCurrentItem.remove(title)
                                categorySelectedCount--
                                totalSelectedCount--
                            }
                        }
                    }
                }
            }
            // True when at least one enabled row exists and all enabled rows are selected;
            // example: 5 enabled with 5 selected gives true, 5 with 4 gives false.
            val isAllEnabledSelected =
                totalSelectedEnabledCount > 0 && totalSelectedEnabledCount == totalSelectedCount

            // 1) single category, no violations
            // 2) or everything is selected
            this.viewModel.collectionSelected =
                (collectionCandidates == 1 && collectionViolations == 0) || isAllEnabledSelected
            // Unlike collectionSelected, this ignores the per-category tallies.
            this.viewModel.selectWholeMenu = isAllEnabledSelected
            // The select-all row is found by its type property and mirrors the
            // all-enabled-selected result; a list without one gets no such update.
            val selectAllIndex = items.indexOfFirst {
                it is TextWithRightCheckboxModel && it.type == "select_all"
            }
            val selectAllVm =
                selectAllIndex.takeIf { it >= 0 }?.let { items.getOrNull(it) } as? TextWithRightCheckboxModel?
            if (selectAllVm != null) {
                val uuid = selectAllVm.getId()
                items[selectAllIndex] = selectAllVm.copy(
                    isSelected = isAllEnabledSelected,
                    extraData = CheckBoxChangePayload.SelectedState(uuid,isAllEnabledSelected)
                )
            }
        }
        // Both branches return the same list object that was passed in.
        return items
    }
}

/**
 * Recomputes the check boxes of [menuItems] with no row tapped (the view model's form after the
 * list is rebuilt); returns the same list.
 */
fun ValidateSelectionCoroutine(
    viewModel: MultipleMenuItemSelectionViewModel,
    menuItems: MutableList<ListItem>,
): List<ListItem> = ValidateSelectionCoroutine(viewModel, null, menuItems).validate()
