package com.zomato.android.zcommons.aerobar;

import com.application.services.partner.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;

public final class AeroBarItem extends BaseTrackingData {
    public final boolean isDismissable;
    public final Boolean isSticky;
    public Boolean isSelected;
    public boolean isTracked = false;
    public int index = 0;

    /**
     * Every item built here is dismissable and not sticky; isSelected stays null until set.
     */
    public AeroBarItem(int index) {
        ResourceUtils.getString(R.string.dismiss);
        isDismissable = true;
        isSticky = false;
        this.index = index;
    }
}
