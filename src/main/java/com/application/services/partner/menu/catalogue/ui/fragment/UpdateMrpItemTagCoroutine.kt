/*
 * Makes one tag the only selected radio option in each tag selector row that holds it, then has
 * the adapter rebind those rows with a selection payload.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.model.ItemTagSelectorData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.TagSectionDelegate as ItemTagSelectorVR
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditCatalogueFragment.updateMrpItemTag(itemTagId: String) {
    mAdapter.currentList.forEachIndexed { position, rvData ->
        if (rvData is ItemTagSelectorData) {
            // This first pass only checks whether the selector holds a radio option with the given
            // id; selectors without it stay untouched.
            var hasSelectedTag = false
            rvData.rvDataList.forEachIndexed { tagSelectorPosition, tagSelectorRvData ->
                if(tagSelectorRvData is TextWithRightRadioModel) {
                    if (tagSelectorRvData.id == itemTagId) {
                        hasSelectedTag = true
                    }
                }
            }

            if (hasSelectedTag) {
                // Options are replaced with copies in a new list: for ids a, b, c and itemTagId b,
                // only b ends up selected, and non-radio entries keep their place.
                val managedList = rvData.rvDataList.toMutableList()
                managedList.forEachIndexed { tagSelectorPosition, tagSelectorRvData ->
                    if(tagSelectorRvData is TextWithRightRadioModel) {
                        managedList[tagSelectorPosition] =
                            tagSelectorRvData.copy(isSelected = tagSelectorRvData.id == itemTagId)
                    }
                }
                rvData.rvDataList = managedList

                // The adapter is notified on the main dispatcher, whatever dispatcher the loop
                // runs on.
                withContext(Dispatchers.Main) {
                    mAdapter.notifyItemChanged(position, ItemTagSelectorVR.SelectionPayload)
                }
            }
        }
    }
}
