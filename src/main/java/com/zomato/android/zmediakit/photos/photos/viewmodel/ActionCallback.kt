package com.zomato.android.zmediakit.photos.photos.viewmodel

import com.zomato.android.zmediakit.photos.photos.model.SelectedMedia

/**
 * The picker's photo cell listener: a click selects or deselects the cell's item in the media
 * selector, within the picker's selection limit, and refreshes the count and the submit button.
 */
class ActionCallback(val viewModel: SelectMediaViewModel) :
    PhotoItemInteractionImpl(Config(viewModel.arguments)),
    PhotoItemViewModel.PhotoSelectionCallback {

    override fun onClick(item: SelectedMedia?) {
        item ?: return
        val selector = viewModel.mediaSelector
        val selectedItems = selector.selectedItems ?: LinkedHashMap<String?, SelectedMedia?>().also { selector.selectedItems = it }
        if (item.selected) {
            selectedItems.remove(item.imagePath)?.selected = false
            item.selected = false
        } else if (selectedItems.size < viewModel.maxSelectLimit) {
            item.selected = true
            selectedItems[item.imagePath] = item
        }
        viewModel.selectedCount.value = selectedItems.size
        viewModel.updateSubmitButton()
        viewModel.getAdapter().notifyDataSetChanged()
    }
}
