package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind() method; instances exist only through the constructor, so the caller decides which
 * views fill the generic slots.
 */
public final class ContentLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View leadingView;
    public final TextView titleView;
    public final View primaryView;
    public final View secondaryView;
    public final View accessoryView;
    public final View dividerView;
    public final View trailingView;

    /**
     * layoutVariant is accepted but never stored, so a holder cannot tell which layout produced
     * it.
     */
    public ContentLayoutBinding(ConstraintLayout constraintLayout, View leadingView, TextView titleView, View primaryView, View secondaryView, View accessoryView, View dividerView, View trailingView, int layoutVariant) {
        this.rootView = constraintLayout;
        this.leadingView = leadingView;
        this.titleView = titleView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.accessoryView = accessoryView;
        this.dividerView = dividerView;
        this.trailingView = trailingView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
