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
    /** Whether the bar's impression was sent for this item (sent once per item). */
    public boolean impressionTracked = false;
    /** The kind of bar item; type 5 shows its image on a yellow circle. */
    public int type = 0;
    /** Whether the title's suffix icon shows; null counts as hidden. */
    public Boolean showTitleSuffixIcon;
    /** Whether the item takes taps. */
    public boolean isEnabled = true;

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
