package com.zomato.android.zmediakit.photos.photos.viewmodel

import com.zomato.android.zmediakit.photos.photos.model.SelectedMedia

/**
 * View model of one photo cell of the media picker. Its listener types carry a cell's click,
 * with the cell's item, to the picker.
 */
class PhotoItemViewModel {

    /** Receives a click on a photo cell with the cell's item. */
    interface ItemInteraction {
        fun onClick(item: SelectedMedia?)
    }

    /** The picker's listener for its photo cells. */
    interface PhotoSelectionCallback : ItemInteraction
}
