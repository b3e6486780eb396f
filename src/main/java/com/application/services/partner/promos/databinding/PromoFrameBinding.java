package com.application.services.partner.promos.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Holds the views of one of two layouts; the variant field says which one, and getRoot casts
 * rootLayout to match.
 */
public final class PromoFrameBinding implements ViewBinding {
    // Tells which of the two layouts this binding was created for.
    public final int variant;
    public final ViewGroup rootLayout;
    public final View primaryView;
    public final SushiTextView titleText;
    public final View secondaryView;

    /**
     * Layout 1: contentLayout is accepted but not stored.
     */
    public PromoFrameBinding(ImageView primaryView, ConstraintLayout rootLayout, ConstraintLayout contentLayout, SushiTextView titleText, SushiTextView secondaryView) {
        super();
        variant = 1;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        ViewGroup rootLayout = this.rootLayout;
        // Variant 0 casts to FrameLayout, and every other value casts to ConstraintLayout; either
        // cast fails if rootLayout does not match its variant's constructor.
        switch (variant) {
            case 0:
                return (FrameLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    /**
     * Layout 0: promosListView is accepted but not stored, so the list cannot be reached through
     * this binding.
     */
    public PromoFrameBinding(FrameLayout rootLayout, NoContentView primaryView, SushiTextView titleText, RecyclerView promosListView, SwipeRefreshLayout secondaryView) {
        super();
        variant = 0;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
    }
}
