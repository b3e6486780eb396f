/*
 * Data-free list entry of view type 3, which SelectMediaAdapter builds as an empty bottom spacer.
 */
package com.zomato.android.zmediakit.photos.photos.model;

import com.zomato.ui.atomiclib.utils.rv.mvvm.ListItem;

public final class BottomSpaceItem implements ListItem {

    @Override
    public final int getType() {
        return 3;
    }

}
