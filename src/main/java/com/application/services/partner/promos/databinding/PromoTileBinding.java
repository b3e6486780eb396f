package com.application.services.partner.promos.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Binding whose root card holds a single title.
 */
public final class PromoTileBinding implements ViewBinding {
    public final MaterialCardView rootLayout;
    public final SushiTextView titleText;
    /** The title under the name the offer tile renderer reads. */
    public final SushiTextView title;

    public PromoTileBinding(MaterialCardView rootLayout, SushiTextView titleText) {
        super();
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.title = titleText;
    }

    /** Binds a tile layout (a card holding the title view); a missing title fails with its id. */
    public static PromoTileBinding bind(View rootView) {
        SushiTextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new PromoTileBinding((MaterialCardView) rootView, titleText);
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
