/*
 * Rebuilds the view model's selectedUrls from picker items, keeping the image paths of the
 * selected ones.
 */
package com.application.services.partner.utils.photoshoot.ui.viewmodel

import com.application.services.partner.utils.photoshoot.ui.model.PhotoMultiSelectItemRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal class SelectedPhotosUrlsContinuation(
    private val viewModel: SelectPhotoViewModel,
    private val selectedPhotos: List<ListItem>,
) {
    operator fun invoke() {
        // An existing list is cleared in place, and a null one is replaced by a new empty list, so
        // the adds below always have a target.
        viewModel.selectedUrls?.clear() ?: run {
            viewModel.selectedUrls = ArrayList<String>()
        }
        // Only PhotoMultiSelectItemRVData items with isSelected true and a path are added, keeping
        // their list order.
        selectedPhotos.filterIsInstance<PhotoMultiSelectItemRVData>().groupBy { it.isSelected }
            .filter { it.key }.values.flatten().forEach {
                // Items with a null imagePath are skipped even when selected.
                it.imagePath?.let { path -> viewModel.selectedUrls?.add(path) }
            }
    }
}
