package com.zomato.android.zmediakit.photos.photos.viewmodel;

import com.zomato.android.zmediakit.photos.photos.model.AlbumItem;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

/**
 * View model of one album row of the album picker: it keeps the album last bound to the row.
 */
public class AlbumItemViewModel extends ItemViewModel<AlbumItem> {

    private AlbumItem item;

    public AlbumItem getItem() {
        return item;
    }

    @Override
    public void setItem(AlbumItem item) {
        this.item = item;
    }
}
