/*
 * Holds five views of a card with a shimmer effect: a MaterialCardView, a ConstraintLayout, an
 * image, a plain placeholder View and a ShimmerFrameLayout. Each is stored once from the
 * constructor, and DEFAULT_ID, which is zero, tells the base class there are no observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerCardBinding2 extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final MaterialCardView cardView;
    public final ConstraintLayout container;
    public final HPImageView image;
    public final View placeholder;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The root view and placeholder share the View type and are told apart only by position; the
     * placeholder is the fourth view argument.
     */
    public ShimmerCardBinding2(
            Object obj,
            View view,
            HPImageView hPImageView,
            MaterialCardView materialCardView,
            ConstraintLayout constraintLayout,
            View view2,
            ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, DEFAULT_ID);
        this.image = hPImageView;
        this.cardView = materialCardView;
        this.container = constraintLayout;
        this.placeholder = view2;
        this.shimmerLayout = shimmerFrameLayout;
    }
}
