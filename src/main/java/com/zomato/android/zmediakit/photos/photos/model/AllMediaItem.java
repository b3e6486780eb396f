/*
 * Data-free list entry of view type 0, the clickable full-width tile in SelectMediaAdapter.
 */
package com.zomato.android.zmediakit.photos.photos.model;

import com.zomato.ui.atomiclib.utils.rv.mvvm.ListItem;

public final class AllMediaItem implements ListItem {

    @Override
    public final int getType() {
        return 0;
    }

}
