/*
 * Holds the views of several layouts in generic slots, and layoutVariant chooses how getRoot casts
 * the primary container: 0 and 2 are ConstraintLayout, 1 is FrameLayout, and any other value is
 * LinearLayout. bind fills variant 1 from the aerobar container; callers such as the web view
 * screen pass their views to the constructor directly.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

public final class LayoutVariantBinding implements ViewBinding {
    public final int layoutVariant;
    public final ViewGroup primaryContainer;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    /**
     * A second container slot; bind puts the same root here as in primaryContainer.
     */
    public final ViewGroup secondaryContainer;

    @Override
    public View getRoot() {
        int variant = this.layoutVariant;
        ViewGroup primaryContainer = this.primaryContainer;
        switch (variant) {
            case 0:
                return (ConstraintLayout) primaryContainer;
            case 1:
                return (FrameLayout) primaryContainer;
            case 2:
                return (ConstraintLayout) primaryContainer;
            default:
                return (LinearLayout) primaryContainer;
        }
    }

    /**
     * Positional order is the variant, then three views, then the two containers, which differs
     * from the field order.
     */
    public LayoutVariantBinding(int layoutVariant, View firstView, View secondView, View thirdView, ViewGroup primaryContainer, ViewGroup secondaryContainer) {
        this.layoutVariant = layoutVariant;
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    // The web view screen reads its toolbar as webViewToolbar; its constructor call
    // (2, progress, webView, toolbar, root, noContentView) keeps it in thirdView.
    public View getWebViewToolbar() {
        return thirdView;
    }

    /**
     * Binds layout_aerobar_container (variant 1, a FrameLayout root): its pager is kept in
     * secondView; the root stands in both containers, as ProgressButtonView passes it.
     */
    public static LayoutVariantBinding bind(View view) {
        // Only the pager is required. The FrameLayout cast of the root comes after the pager
        // check, so a root of the wrong type fails with ClassCastException rather than with the
        // message below.
        ViewPager2 viewPager = (ViewPager2) l0.N(R.id.view_pager, view);
        if (viewPager != null) {
            FrameLayout root = (FrameLayout) view;
            return new LayoutVariantBinding(1, null, viewPager, null, root, root);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view_pager)));
    }
}
