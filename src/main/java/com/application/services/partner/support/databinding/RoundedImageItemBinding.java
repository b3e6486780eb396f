/*
 * Pairs a ConstraintLayout root with a SushiRoundedImageView; it is built only through the
 * constructor, does no lookups of its own, and getRoot returns the root as given.
 */
package com.application.services.partner.support.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;

public final class RoundedImageItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SushiRoundedImageView image;

    public RoundedImageItemBinding(ConstraintLayout root, SushiRoundedImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
