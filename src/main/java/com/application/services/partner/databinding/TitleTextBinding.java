package com.application.services.partner.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ConstraintLayout root and a single title text view.
 */
public final class TitleTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final SushiTextView tvTitle;

    public TitleTextBinding(ConstraintLayout rootView, SushiTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        // Always the ConstraintLayout passed to the constructor.
        return rootView;
    }
}
