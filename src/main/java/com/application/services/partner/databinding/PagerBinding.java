package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.ui.customviews.ncv.NoContentView;

import androidx.viewbinding.ViewBinding;

/**
 * Pager screen binding with two layouts: variant 0 has a ConstraintLayout root and a ViewPager2,
 * variant 1 has a FrameLayout root and container.
 */
public final class PagerBinding implements ViewBinding {

    // Selects which layout this binding was created for
    public final int layoutVariant;

    public final ViewGroup rootView;

    /**
     * Holds a ViewPager2 in variant 0 and a FrameLayout container in variant 1.
     */
    public final ViewGroup pagerView;

    public final NoContentView emptyView;

    public final ProgressBar progressBar;

    public PagerBinding(ConstraintLayout rootView, NoContentView emptyView,
            ProgressBar progressBar, ViewPager2 pagerView) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.pagerView = pagerView;
    }

    public PagerBinding(FrameLayout rootView, FrameLayout frameContainerView,
            NoContentView ncvEmptyContainerView, ProgressBar progressBarContainerView) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.pagerView = frameContainerView;
        this.emptyView = ncvEmptyContainerView;
        this.progressBar = progressBarContainerView;
    }

    @Override
    public final View getRoot() {
        // The cast must match the constructor that ran; any variant other than 0 is treated as a
        // FrameLayout root.
        final ViewGroup rootView;
        switch (this.layoutVariant) {
        case 0:
            rootView = this.rootView;
            return (ConstraintLayout) rootView;
        default:
            rootView = this.rootView;
            return (FrameLayout) rootView;
        }
    }

    // The campaigns screen reads the pager of its layout (variant 0) as viewPager.
    public ViewPager2 getViewPager() {
        return (ViewPager2) pagerView;
    }
}
