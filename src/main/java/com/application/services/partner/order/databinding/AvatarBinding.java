/*
 * Holds an avatar row's views for view binding: a root ConstraintLayout, a leading view and a
 * title SushiTextView, with getRoot returning the root.
 */
package com.application.services.partner.order.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class AvatarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed as plain View because one constructor stores a SushiCircleImageView here and the other
     * stores a second SushiTextView, so callers cast according to which constructor built the
     * binding.
     */
    public final View leadingView;
    public final SushiTextView titleView;

    public AvatarBinding(ConstraintLayout constraintLayout, SushiCircleImageView sushiCircleImageView, SushiTextView sushiTextView) {
        this.rootView = constraintLayout;
        this.leadingView = sushiCircleImageView;
        this.titleView = sushiTextView;
    }

    public AvatarBinding(ConstraintLayout constraintLayout, SushiTextView titleTextView, SushiTextView leadingTextView) {
        this.rootView = constraintLayout;
        this.titleView = titleTextView;
        this.leadingView = leadingTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
