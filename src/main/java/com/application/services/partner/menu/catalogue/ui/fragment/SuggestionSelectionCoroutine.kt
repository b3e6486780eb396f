package com.application.services.partner.menu.catalogue.ui.fragment

import android.text.SpannableStringBuilder
import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder

internal suspend fun EditCatalogueFragment.onSuggestionSelection(
    selectedText: String,
    entityFeild: String
) {
    // A. Create a modifiable copy of the list provided by the adapter
    val mutableList = mAdapter.currentList.toMutableList()

    // B. Find the index of the item to update
    val indexToUpdate = mutableList.indexOfFirst { it is BasicInfoData }

    // Ensure the item exists before attempting access/cast
    if (indexToUpdate < 0) {
        return
    }

    // If the row at this index is not a BasicInfoData the list is left unchanged, but the same row
    // is still passed on below.
    val basicInfo = mutableList[indexToUpdate] as? BasicInfoData
    if (basicInfo != null) {
        // C. Create a new instance with the selected text
        val updatedBasicInfo = if (entityFeild == "name")
            basicInfo.copy(catalogueName = selectedText)
        else if (entityFeild == "description") {
            val vegPreparationText =
                AppContextHolder.mContext.resources.getString(R.string.tag_veg_preparation)
            val builder = SpannableStringBuilder(selectedText)

            // The veg-preparation tag is prepended only once; if the selected text already
            // contains it, nothing is added.
            if (basicInfo.isVegPreparation == true &&
                !selectedText.contains(vegPreparationText)
            ) {
                builder.insert(0, vegPreparationText)
            }
            basicInfo.copy(catalogueDescription = ListUtils.nullToEmpty(value = builder.toString()))
        } else basicInfo

        // D. Replace the old item with the new one in the mutable list
        mutableList[indexToUpdate] = updatedBasicInfo
    }
    // The adapter list is replaced by the items built from this single row alone.
    val items = viewModel?.catalogueHelper?.fetchMenuItem(menuItem = mutableList[indexToUpdate])
    // E. Submit the items built from the updated entry to the adapter
    mAdapter.submitList(items, CatalogueRefreshRunnable(this, 1))

    // F. Notify the changed item
    mAdapter.notifyItemChanged(indexToUpdate)
    // The loading state is turned on only for non-blank selections.
    updateLoadingState(hasChanges = selectedText.isNotBlank())
}
