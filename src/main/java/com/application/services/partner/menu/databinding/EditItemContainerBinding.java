package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the on-hold container of view_category_drop_down: the container itself, its
 * on-hold text and its "view details" link. The renderer looks the views up itself and hands them
 * in, with the number of views it bound.
 */
public final class EditItemContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final LinearLayout llEditItemContainer;

    public final SushiTextView tvEditOnHoldText;

    public final View tvViewDetails;

    /** How many views were bound: the container and its two texts. */
    public final int viewCount;

    public EditItemContainerBinding(@NonNull LinearLayout rootView, LinearLayout llEditItemContainer,
            SushiTextView tvEditOnHoldText, View tvViewDetails, int viewCount) {
        this.rootView = rootView;
        this.llEditItemContainer = llEditItemContainer;
        this.tvEditOnHoldText = tvEditOnHoldText;
        this.tvViewDetails = tvViewDetails;
        this.viewCount = viewCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
