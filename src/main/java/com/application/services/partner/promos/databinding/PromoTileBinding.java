package com.application.services.partner.promos.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Binding whose root card holds a single title.
 */
public final class PromoTileBinding implements ViewBinding {
    public final MaterialCardView rootLayout;
    public final SushiTextView titleText;

    public PromoTileBinding(MaterialCardView rootLayout, SushiTextView titleText) {
        super();
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
