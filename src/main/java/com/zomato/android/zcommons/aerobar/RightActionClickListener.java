/*
 * Click listener that AeroBarPagerAdapter attaches to an item's right action; it keeps only the
 * item's views, not the item.
 */
package com.zomato.android.zcommons.aerobar;

import android.view.View;

public final class RightActionClickListener implements View.OnClickListener {
    public final AeroBarItemViews holder;

    public RightActionClickListener(AeroBarItem item, AeroBarItemViews itemViews) {
        holder = itemViews;
    }

    @Override
    public final void onClick(View view) {
        holder.getClass();
    }
}
