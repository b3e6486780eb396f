/*
 * Click listener that AeroBarPagerAdapter attaches to an item's left action; it keeps only the
 * item's views, not the item.
 */
package com.zomato.android.zcommons.aerobar;

import android.view.View;

public final class LeftActionClickListener implements View.OnClickListener {
    public final AeroBarItemViews holder;

    public LeftActionClickListener(AeroBarItem item, AeroBarItemViews itemViews) {
        holder = itemViews;
    }

    @Override
    public final void onClick(View view) {
        holder.getClass();
    }
}
